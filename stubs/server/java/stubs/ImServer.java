package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM server: accepts the app's TCP connections on 127.0.0.1 and records each line
 * (one JSON message) that arrives.
 */
public class ImServer {
    private final List<String> mReceived = new ArrayList<>();
    private final ServerSocket mSocket;

    public ImServer() throws IOException {
        mSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::accept, "im-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return mSocket.getLocalPort();
    }

    public synchronized List<String> received() {
        return new ArrayList<>(mReceived);
    }

    public void stop() throws IOException {
        mSocket.close();
    }

    private void accept() {
        while (!mSocket.isClosed()) {
            try (Socket client = mSocket.accept();
                 BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (this) {
                        mReceived.add(line);
                    }
                }
            } catch (IOException e) {
                // closed, or a client that went away
            }
        }
    }
}

package com.welnoto.ischool.scheme;

public interface ISchoolParser {
    ISchoolActioin parse(String url);

    class Factory {
        public static ISchoolParser newInstance() {
            return url -> {
                // Drops as many characters as SCHEME has without checking them, so callers test
                // the url with isSchoolPage first.
                String rest = url.substring(ISchoolUtil.SCHEME.length());
                int query = rest.indexOf('?');
                ISchoolActioin action = new ISchoolActioin();
                action.commandName = query < 0 ? rest : rest.substring(0, query);
                action.commandArgs = query < 0 ? "" : rest.substring(query + 1);
                return action;
            };
        }
    }
}

package com.lannedex.yibang.library.network.entities.base;

/**
 * One help-centre question: its id, title and answer text.
 */
public class HelpCenter {

    private String help_id;
    private String title;
    private String contents;

    public String getHelp_id() {
        return help_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }
}

/*
 * Collects a log entry's five values through setters and writes them out by hand as one JSON
 * object. Each value goes through Convertor.escapeJson, so a quote or backslash inside a comment
 * does not break the text.
 */
package workflow;

import utils.Convertor;

/**
 * One entry of a workflow's log: who acted, at which step, with what result, when and with which
 * comment. Renders as {"user":"..","stage":"..","result":"..","date":"..","comment":".."}.
 */
public class objTimeline {
    /**
     * Each field starts empty, so a value whose setter was never called renders as "". Passing
     * null to a setter makes escapeJson return null, and %s then prints "null" inside the quotes.
     */
    private String user="";
    private String stage="";
    private String result="";
    private String date="";
    private String comment="";

    public void setUser(String user) {
        this.user = user;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        String inicio="{";
        String user=String.format("\"user\":\"%s\",",Convertor.escapeJson(this.user));
        String stage=String.format("\"stage\":\"%s\",",Convertor.escapeJson(this.stage));
        String result=String.format("\"result\":\"%s\",",Convertor.escapeJson(this.result));
        String date=String.format("\"date\":\"%s\",",Convertor.escapeJson(this.date));
        // The last pair has no trailing comma, which keeps the object valid JSON.
        String comment=String.format("\"comment\":\"%s\"",Convertor.escapeJson(this.comment));
        String fin="}";
        return inicio+user+stage+result+date+comment+fin;
    }
}

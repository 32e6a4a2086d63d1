package workflow;

/**
 * One entry of a workflow's log: who acted, at which step, with what result, when and with which
 * comment. Renders as {"user":"..","stage":"..","result":"..","date":"..","comment":".."}.
 */
public class objTimeline {
    private String user="";
    private String stage="";
    private String result="";
    private String date="";
    private String comment="";

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The values are escaped, because the comment is free text typed by the user. A null value
     * renders as "".
     */
    @Override
    public String toString() {
        String inicio="{";
        String user=String.format("\"user\":\"%s\",",escapar(this.user));
        String stage=String.format("\"stage\":\"%s\",",escapar(this.stage));
        String result=String.format("\"result\":\"%s\",",escapar(this.result));
        String date=String.format("\"date\":\"%s\",",escapar(this.date));
        String comment=String.format("\"comment\":\"%s\"",escapar(this.comment));
        String fin="}";
        return inicio+user+stage+result+date+comment+fin;
    }

    private static String escapar(String valor){
        if(valor==null){
            return "";
        }
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<valor.length();i++){
            char c=valor.charAt(i);
            if(c=='"' || c=='\\'){
                sb.append('\\').append(c);
            }else if(c=='\n'){
                sb.append("\\n");
            }else if(c=='\r'){
                sb.append("\\r");
            }else if(c=='\t'){
                sb.append("\\t");
            }else if(c<0x20){
                sb.append(String.format("\\u%04x",(int)c));
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Carries table data, a list of objTimeline entries, button flags, a period and a workflow string,
 * and toString serializes them into one JSON-shaped object. toString pulls the nested parts from
 * objTableData.toString, getTimelinesToString and getButtonsTS. It then flattens line breaks so
 * the whole result is a single line.
 */
package workflow;

import java.util.AbstractMap;
import java.util.ArrayList;

public class objDetailProcess {
    private ArrayList<objTimeline> timelines=new ArrayList<>();
    private String period;
    private String workflow;
    private ArrayList<AbstractMap.SimpleEntry<String,Boolean>> buttons=new ArrayList<>();
    /**
     * Rendered through objTableData.toString as the tableData value; replacing it with null
     * through setObjtData makes toString throw NullPointerException.
     */
    private objTableData objtData=new objTableData();

    public objTableData getObjtData() {
        return objtData;
    }

    public void setObjtData(objTableData objtData) {
        this.objtData = objtData;
    }

    public ArrayList<objTimeline> getTimelines() {
        return timelines;
    }

    public void setTimelines(ArrayList<objTimeline> timelines) {
        this.timelines = timelines;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow1) {
        this.workflow = workflow1;
    }

    public ArrayList<AbstractMap.SimpleEntry<String, Boolean>> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<AbstractMap.SimpleEntry<String, Boolean>> buttons) {
        this.buttons = buttons;
    }

    /**
     * The newline and carriage-return replacement runs on the finished string, so it also reaches
     * text inside the table data and timelines. For example, a value "ok\r\nnext" anywhere in the
     * output comes out as "ok  next", with two spaces.
     */
    @Override
    public String toString() {
        String inicio="{";
        String tableData=String.format("\"tableData\":%s,",this.objtData.toString());
        String timeline=String.format("\"timeline\":%s,",getTimelinesToString());
        String buttons=String.format("\"buttons\":%s,",getButtonsTS());
        // period and workflow start null, and %s turns null into the quoted text "null" rather
        // than a JSON null.
        String period=String.format("\"period\":\"%s\",",this.period);
        String workflow=String.format("\"workflow\":\"%s\"",this.workflow);
        String fin="}";
        String result=inicio+tableData+timeline+buttons+period+workflow+fin;
        result=result.replace("\n"," "). replace("\r"," ");

        return result;
    }

    /**
     * Uses the same object form as objCalcs.getButtonsTS: each entry becomes a "key":boolean
     * member, joined by commas inside braces.
     */
    public  String getButtonsTS(){
        String inicio="{";
        String cuerpo="";
        String coma="";
        for(AbstractMap.SimpleEntry<String, Boolean> absMap:this.buttons){

            cuerpo+=String.format("%s\"%s\":%s", coma,absMap.getKey(),absMap.getValue());
            coma=",";
        }
        String fin="}";

        return inicio+cuerpo+fin;
    }

    /**
     * Each timeline is preceded by the separator and a space, so two timelines give "[ t1, t2]"
     * and an empty list gives "[]".
     */
    public String getTimelinesToString(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for(objTimeline objtimeline:this.timelines){
            cuerpo+=String.format("%s %s",coma,objtimeline.toString());
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }

}

/*
 * Holds a total entry and a list of entries, all objElements, and renders them as JSON-shaped
 * text: toString writes the total through objElements.toString and the list through getElemenTS,
 * giving {"total":{...},"elements":[...]}.
 */
package workflow;

import java.util.ArrayList;

public class objC01 {
    private objElements total =new objElements();
    private ArrayList<objElements> elements =new ArrayList<>();

    public objElements getTotal() {
        return total;
    }

    public void setTotal(objElements total) {
        this.total = total;
    }

    public ArrayList<objElements> getElements() {
        return elements;
    }

    public void setElements(ArrayList<objElements> elements) {
        this.elements = elements;
    }

    public objC01(objElements total, ArrayList<objElements> elements) {
        this.total = total;
        this.elements = elements;
    }

    public objC01() {

    }

    /**
     * Calls total.toString directly, so a total set to null through setTotal or the constructor
     * makes this throw NullPointerException.
     */
    @Override
    public String toString() {
        String inicio="{";
        String total=String.format("\"total\":%s,", this.total.toString());
        String elements=String.format("\"elements\":%s", getElemenTS());
        String fin="}";

        return inicio+total+elements+fin;
    }
    /**
     * Puts the separator before each item instead of after, so no trailing comma is left. With two
     * elements a and b it yields "[ a, b]", where the first item gets a lone space. An empty list
     * yields "[]".
     */
    public  String getElemenTS(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for(objElements obEl:this.elements){
            cuerpo+=String.format("%s %s", coma,obEl.toString());
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }
}

/*
 * Serializes a table title and a list of objElements into a JSON-like string by hand. toString
 * wraps the title, the element array built by getElemenTS, and a total object that is always
 * empty.
 */
package workflow;

import java.util.ArrayList;

public class objTableData {

    private String title;
    
    public String getTitle() {
        return title;
    }
 
    public void setTitle(String title) {
        this.title = title;
    }
    
    public ArrayList<objElements> getElements() {
        return elements;
    }

    public void setElements(ArrayList<objElements> elements) {
        this.elements = elements;
    }
    
    

    private ArrayList<objElements> elements = new ArrayList<objElements>();

    
    @Override
    public String toString() {
        // The title must be set before this runs, because a null title makes this.title.toString()
        // throw.
        String inicio = "{";
        String title = "\"title\":\""+this.title.toString()+"\",";
        String elements = "\"elements\":"+this.getElemenTS()+",";
        String total = "\"total\":"+"{}";
        String fin = "}";
        return inicio + title + elements + total + fin;

    }
    
    public String getElemenTS(){
        String inicio = "[";
        String cuerpo = "";
        String coma = "";
        for (objElements obEl : elements) {
            // Each item is written as the separator, a space and the item, so two elements give [
            // a, b].
            cuerpo = cuerpo+String.format("%s %s", coma,obEl.toString());
            coma = ",";
        }
        String fin = "]";
        return inicio+cuerpo+fin;
    }
    
    
}

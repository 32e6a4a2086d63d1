/*
 * Holds a text and description pair and renders it as {"text":...,"description":...}, the same
 * shape objOperations.getTitlesSecondTS builds from its getters.
 */
package workflow;

public class objElementTable {
    /**
     * Both fields start as empty strings, so an instance from the no-argument constructor renders
     * as {"text":"","description":""}. The two-argument constructor can still store null, which
     * renders as "null".
     */
    private String text="";
    private String description="";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public objElementTable(String text, String description) {
        this.text = text;
        this.description = description;
    }

    public objElementTable() {

    }

    @Override
    public String toString() {
        String inicio="{";
        String text=String.format("\"text\":\"%s\",",this.text);
        String description=String.format("\"description\":\"%s\"",this.description);
        String fin="}";
        return inicio+text+description+fin;
    }
}

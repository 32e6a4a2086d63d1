/*
 * Holds one entry with text, a quantity kept as a string, a numeric id and a showButton flag, and
 * renders it as the JSON-shaped object that objC01 embeds.
 */
package workflow;

public class objElements {
    private String text;
    private Boolean showButton;
    private String quantity;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * The first four assignments are replaced by the arguments right after, so the result matches
     * the arguments exactly. A null text or showButton stays null instead of falling back to "" or
     * false.
     */
    public objElements(String text, Boolean showButton, String quantity, int id) {
        this.text="";
        this.showButton = false;
        this.quantity = "0";
        this.id = 0;
        this.text = text;
        this.showButton = showButton;
        this.quantity = quantity;
        this.id = id;
    }

    /**
     * Defaults give text "", showButton false, quantity "0" and id 0, so toString prints no null
     * for a fresh instance.
     */
    public objElements() {
        this.text="";
        this.showButton = false;
        this.quantity = "0";
        this.id=0;
    }

    /**
     * Quoting differs by field: text, quantity and even the int id are quoted, while showButton is
     * bare. For example, id 7 with the other defaults gives
     * {"text":"","quantity":"0","id":"7","showButton":false}.
     */
    @Override
    public String toString() {
        String inicio="{";
        String text=String.format("\"text\":\"%s\",",this.text);
        String quantity=String.format("\"quantity\":\"%s\",",this.quantity);
        String id=String.format("\"id\":\"%s\",",this.id);
        String showButton=String.format("\"showButton\":%s",this.showButton);
        String fin="}";
        return inicio+text+quantity+id+showButton+fin;
    }
}

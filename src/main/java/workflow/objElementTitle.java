package workflow;

/**
 * A column title and whether it is a priority column. objeElementOperation renders it.
 */
public class objElementTitle {
    private String text="";
    private Boolean priority=false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getPriority() {
        return priority;
    }

    public void setPriority(Boolean priority) {
        this.priority = priority;
    }

}

/*
 * Plain holder for a Name string, an int Notification value and an int esPrivado value, with
 * getters and setters and no serialization of its own.
 */
package workflow;

public class objNotification {
    private String Name;
    private int Notification;
    private int esPrivado;

    public objNotification(String Name, int Notification, int esPrivado) {
        this.Name=Name;
        this.Notification=Notification;
        this.esPrivado=esPrivado;
    }

    public int getEsPrivado() {
        return esPrivado;
    }

    public void setEsPrivado(int esPrivado) {
        this.esPrivado = esPrivado;
    }

    /**
     * Leaves Name null and both ints at 0.
     */
    public objNotification(){

    }
    /**
     * Leaves esPrivado at 0.
     */
    public objNotification(String Name, int Notification){
        this.Name=Name;
        this.Notification=Notification;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNotification() {
        return Notification;
    }

    public void setNotification(int Notification) {
        this.Notification = Notification;
    }


}

/*
 * A menu link with text, target address and icon; the constructor takes them in text, address,
 * icon order, which differs from the field order.
 */
package response;

public class menu_element {
    
    String icono;
    String texto;
    String direccion;
    
    public menu_element (String texto, String direccion, String icono){
        this.texto = texto;
        this.direccion = direccion;
        this.icono = icono;
    }
    
}

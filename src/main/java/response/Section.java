/*
 * Menu section pairing a display text and icon with its list of menu_element entries; the list
 * reference is stored as passed, so later changes to it show here.
 */
package response;

import java.util.ArrayList;

public class Section {
    
    public String texto;
    public String icono;
    public ArrayList<menu_element> sub_menus;
    
    public Section(String texto, String icono, ArrayList<menu_element> sub_menus)
    {
        this.texto = texto;
        this.icono = icono;
        this.sub_menus = sub_menus;
    }
    
}

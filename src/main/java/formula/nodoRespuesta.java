/*
 * Public mutable record of order, installation and two invoice fields, all starting as empty
 * strings.
 */
package formula;

public class nodoRespuesta {

    public String estadoOrden ="";
    public String estadoInstalacion ="";
    public String NoFactura="";
    public String primeraFactura="";
    public String NoFactura2="";
    public String primeraFactura2="";
  
}

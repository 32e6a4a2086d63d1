/*
 * Public mutable record of four text fields and a status flag starting at 0.
 */
package formula;

public class nodoDatosVendedor {
     public String VE;
     public String COD;
     public String CO;
     public String GE;
     public int estado=0;
}

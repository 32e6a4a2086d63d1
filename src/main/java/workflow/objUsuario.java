/*
 * Holds one user record as plain fields, filled either all at once by the full constructor or one
 * by one through the setters. Nothing here validates, copies or formats the values.
 */
package workflow;

public class objUsuario {
    private String CODIGO_TP;
    /**
     * Defaults to a single space rather than null, so a user made with the empty constructor has a
     * non-null name; the full constructor overwrites it, even with null.
     */
    private String NOMBRE = " ";
    private String SEGMENTO;
    private String USERNAME;
    private String TELEFONO;
    /**
     * Being a primitive int, it reads 0 until it is set.
     */
    private int IDCOORDINADOR;

    public objUsuario(String CODIGO_TP, String NOMBRE, String SEGMENTO, String USERNAME, String TELEFONO, int IDCOORDINADOR) {
        this.CODIGO_TP = CODIGO_TP;
        this.NOMBRE = NOMBRE;
        this.SEGMENTO = SEGMENTO;
        this.USERNAME = USERNAME;
        this.TELEFONO = TELEFONO;
        this.IDCOORDINADOR = IDCOORDINADOR;
    }
    public objUsuario(){
        
    }

    public int getIDCOORDINADOR() {
        return IDCOORDINADOR;
    }

    public void setIDCOORDINADOR(int IDCOORDINADOR) {
        this.IDCOORDINADOR = IDCOORDINADOR;
    }
    
    
    public String getCODIGO_TP() {
        return CODIGO_TP;
    }

    public void setCODIGO_TP(String CODIGO_TP) {
        this.CODIGO_TP = CODIGO_TP;
    }

    public String getNOMBRE() {
        return NOMBRE;
    }

    public void setNOMBRE(String NOMBRE) {
        this.NOMBRE = NOMBRE;
    }

    public String getSEGMENTO() {
        return SEGMENTO;
    }

    public void setSEGMENTO(String SEGMENTO) {
        this.SEGMENTO = SEGMENTO;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getTELEFONO() {
        return TELEFONO;
    }

    public void setTELEFONO(String TELEFONO) {
        this.TELEFONO = TELEFONO;
    }
}

/*
 * Plain holder for nine String fields and three int fields, with a getter and setter for each and
 * no toString of its own.
 */
package workflow;

public class objProceso {
    /**
     * Every String field starts as "" and every int as 0. A getter returns null only after a
     * setter or the six-argument constructor has been given null.
     */
    private String PROCESO="";
    private String PASO="";
    private String ACEPTACION="";
    private String RECHAZO="";
    private String PASOANTERIOR="";
    private String RESULTADO="";
    private String AUTORIZADOR="";
    private String FECHA="";
    private String COMENTARIO="";
    private int TIPODEPASOSIGUIENTE = 0;
    private int ID_AUTORIZADOR = 0;
    private int PERIODO =0;

    /**
     * Leaves all fields at their initializers.
     */
    public objProceso(){}

    public int getPERIODO() {
        return PERIODO;
    }

    public void setPERIODO(int PERIODO) {
        this.PERIODO = PERIODO;
    }

    public int getID_AUTORIZADOR() {
        return ID_AUTORIZADOR;
    }

    public void setID_AUTORIZADOR(int ID_AUTORIZADOR) {
        this.ID_AUTORIZADOR = ID_AUTORIZADOR;
    }

    public int getTIPODEPASOSIGUIENTE() {
        return TIPODEPASOSIGUIENTE;
    }

    public void setTIPODEPASOSIGUIENTE(int TIPODEPASOSIGUIENTE) {
        this.TIPODEPASOSIGUIENTE = TIPODEPASOSIGUIENTE;
    }

    /**
     * Sets six of the String fields. ACEPTACION, RECHAZO and PASOANTERIOR stay "", and the three
     * int fields stay 0 until their setters are called.
     */
    public objProceso(String PROCESO, String PASO, String RESULTADO, String AUTORIZADOR, String FECHA, String COMENTARIO) {
        this.PROCESO = PROCESO;
        this.PASO = PASO;
        this.RESULTADO = RESULTADO;
        this.AUTORIZADOR = AUTORIZADOR;
        this.FECHA = FECHA;
        this.COMENTARIO = COMENTARIO;
    }

    public String getACEPTACION() {
        return ACEPTACION;
    }

    public void setACEPTACION(String ACEPTACION) {
        this.ACEPTACION = ACEPTACION;
    }

    public String getRECHAZO() {
        return RECHAZO;
    }

    public void setRECHAZO(String RECHAZO) {
        this.RECHAZO = RECHAZO;
    }

    public String getPROCESO() {
        return PROCESO;
    }

    public void setPROCESO(String PROCESO) {
        this.PROCESO = PROCESO;
    }

    public String getPASO() {
        return PASO;
    }

    public void setPASO(String PASO) {
        this.PASO = PASO;
    }

    public String getPASOANTERIOR() {
        return PASOANTERIOR;
    }

    public void setPASOANTERIOR(String PASOANTERIOR) {
        this.PASOANTERIOR = PASOANTERIOR;
    }

    public String getRESULTADO() {
        return RESULTADO;
    }

    public void setRESULTADO(String RESULTADO) {
        this.RESULTADO = RESULTADO;
    }

    public String getAUTORIZADOR() {
        return AUTORIZADOR;
    }

    public void setAUTORIZADOR(String AUTORIZADOR) {
        this.AUTORIZADOR = AUTORIZADOR;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getCOMENTARIO() {
        return COMENTARIO;
    }

    public void setCOMENTARIO(String COMENTARIO) {
        this.COMENTARIO = COMENTARIO;
    }
}

/*
 * Plain holder for eight double values, a comentario string, a SYMBOL string and an int tipo, each
 * with a getter and setter. It has no constructor of its own and no serialization, so every value
 * comes from the setters.
 */
package workflow;

public class objResultOperation {

    /**
     * The numeric fields are primitive doubles, so an unset value reads as 0.0 and can't be told
     * apart from a stored zero.
     */
    private double COMISION_A_PAGAR;
    private double COMISION;
    private double COMISION_PENDIENTE;
    private double KPI;
    private double CUMPLIMIENTO_VENTA;
    private double FACTOR_MULTIPLICADOR;
    private double META;
    private double TASA;
    /**
     * comentario and SYMBOL have no initializer and start null, unlike the String fields of
     * objProceso, which start as "".
     */
    private String comentario;
    private String SYMBOL ;
    /**
     * tipo is a primitive int, so it starts at 0 until setTipo is called.
     */
    private int tipo;

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public double getCUMPLIMIENTO_VENTA() {
        return CUMPLIMIENTO_VENTA;
    }

    public void setCUMPLIMIENTO_VENTA(double CUMPLIMIENTO_VENTA) {
        this.CUMPLIMIENTO_VENTA = CUMPLIMIENTO_VENTA;
    }

    public double getFACTOR_MULTIPLICADOR() {
        return FACTOR_MULTIPLICADOR;
    }

    public void setFACTOR_MULTIPLICADOR(double FACTOR_MULTIPLICADOR) {
        this.FACTOR_MULTIPLICADOR = FACTOR_MULTIPLICADOR;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public double getTASA() {
        return TASA;
    }

    public void setTASA(double TASA) {
        this.TASA = TASA;
    }

    public double getKPI() {
        return KPI;
    }

    public void setKPI(double KPI) {
        this.KPI = KPI;
    }

    public double getMETA() {
        return META;
    }

    public void setMETA(double META) {
        this.META = META;
    }

    public double getCOMISION_A_PAGAR() {
        return COMISION_A_PAGAR;
    }

    public void setCOMISION_A_PAGAR(double COMISION_A_PAGAR) {
        this.COMISION_A_PAGAR = COMISION_A_PAGAR;
    }

    public double getCOMISION() {
        return COMISION;
    }

    public void setCOMISION(double COMISION) {
        this.COMISION = COMISION;
    }

    public double getCOMISION_PENDIENTE() {
        return COMISION_PENDIENTE;
    }

    public void setCOMISION_PENDIENTE(double COMISION_PENDIENTE) {
        this.COMISION_PENDIENTE = COMISION_PENDIENTE;
    }


}

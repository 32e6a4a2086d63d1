/*
 * Mutable holder for one sales row, keyed by a long ID that cannot change after construction. The
 * constructor sets all 27 other fields. modify overwrites the 21 date, staff, client, product,
 * sale, amount, contract, transaction, segment, period and state fields, but leaves the six
 * calculated figures at the end untouched.
 */
package response;

public class VENTA_NUEVA {
    /**
     * Final, and modify has no ID parameter, so a row's identity stays as constructed.
     */
    public final long ID;
    int ANIO;
    int MES;
    int DIA;
    String SISTEMA;
    String GERENTE_TB_CONFIRMADO;
    String COORDINADOR_TB_CONFIRMADO;
    String VENDEDOR_TB_CONFIRMADO;
    String CODIGO_TP;
    String COD_CLIENTE;
    String CLIENTE;
    String PRODUCTO_TB;
    String ANE_INS;
    String TELEFONO;
    String COD_VENTA;
    String NOMBRE_VENTA;
    /**
     * Held as double, so amounts carry binary floating-point rounding.
     */
    double SUM_OF_MONTO_VENTA_USD;
    int MAX_OF_MESES_CONTRATO;
    String TRANSACCION;
    String SEGMENTO;
    int PERIODO;
    int ESTADO;
    /**
     * These six figures, from COMISION through KPI, are set only by the constructor. modify does
     * not touch them, so they can fall out of step with the fields it changes.
     */
    double COMISION;
    double COMISION_A_PAGAR;
    double COMISION_PENDIENTE;
    double BASE_PAGO;
    double ALCANCE_META;
    double KPI;
    
    /**
     * Parameters follow field order, and many neighbours share a type (String or double). A
     * swapped argument therefore compiles without error, so check positions when calling.
     */
    public VENTA_NUEVA (long ID, int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, double COMISION, double COMISION_A_PAGAR, double COMISION_PENDIENTE, double BASE_PAGO, double ALCANCE_META, double KPI){
        this.ID = ID;
        this.ANIO = ANIO;
        this.MES = MES;
        this.DIA = DIA;
        this.SISTEMA = SISTEMA;
        this.GERENTE_TB_CONFIRMADO = GERENTE_TB_CONFIRMADO;
        this.COORDINADOR_TB_CONFIRMADO = COORDINADOR_TB_CONFIRMADO;
        this.VENDEDOR_TB_CONFIRMADO = VENDEDOR_TB_CONFIRMADO;
        this.CODIGO_TP = CODIGO_TP;
        this.COD_CLIENTE = COD_CLIENTE;
        this.CLIENTE = CLIENTE;
        this.PRODUCTO_TB = PRODUCTO_TB;
        this.ANE_INS = ANE_INS;
        this.TELEFONO = TELEFONO;
        this.COD_VENTA = COD_VENTA;
        this.NOMBRE_VENTA = NOMBRE_VENTA;
        this.SUM_OF_MONTO_VENTA_USD = SUM_OF_MONTO_VENTA_USD;
        this.MAX_OF_MESES_CONTRATO = MAX_OF_MESES_CONTRATO;
        this.TRANSACCION = TRANSACCION;
        this.SEGMENTO = SEGMENTO;
        this.PERIODO = PERIODO;
        this.ESTADO = ESTADO;
        this.COMISION = COMISION;
        this.COMISION_A_PAGAR = COMISION_A_PAGAR;
        this.COMISION_PENDIENTE = COMISION_PENDIENTE;
        this.BASE_PAGO = BASE_PAGO;
        this.ALCANCE_META = ALCANCE_META;
        this.KPI = KPI;
    }
    
    /**
     * Takes the editable fields in the constructor's order, minus ID and the six trailing figures;
     * a call adapted from the constructor must drop those positions.
     */
    public void modify (int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO){
        this.ANIO = ANIO;
        this.MES = MES;
        this.DIA = DIA;
        this.SISTEMA = SISTEMA;
        this.GERENTE_TB_CONFIRMADO = GERENTE_TB_CONFIRMADO;
        this.COORDINADOR_TB_CONFIRMADO = COORDINADOR_TB_CONFIRMADO;
        this.VENDEDOR_TB_CONFIRMADO = VENDEDOR_TB_CONFIRMADO;
        this.CODIGO_TP = CODIGO_TP;
        this.COD_CLIENTE = COD_CLIENTE;
        this.CLIENTE = CLIENTE;
        this.PRODUCTO_TB = PRODUCTO_TB;
        this.ANE_INS = ANE_INS;
        this.TELEFONO = TELEFONO;
        this.COD_VENTA = COD_VENTA;
        this.NOMBRE_VENTA = NOMBRE_VENTA;
        this.SUM_OF_MONTO_VENTA_USD = SUM_OF_MONTO_VENTA_USD;
        this.MAX_OF_MESES_CONTRATO = MAX_OF_MESES_CONTRATO;
        this.TRANSACCION = TRANSACCION;
        this.SEGMENTO = SEGMENTO;
        this.PERIODO = PERIODO;
        this.ESTADO = ESTADO;
    }
    
}

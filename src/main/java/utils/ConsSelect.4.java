package utils;

/**
 * Static helpers that build SQL query strings.
 */
public class ConsSelect {

    /**
     * The literal 1 occupies a fixed slot between ESTADO_LIN_SERV and PERIODO. Readers of the
     * result by column index depend on this order. The long id is appended unquoted.
     */
    public static String construirEnviarMAnt2(long id){
        String select = "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = ";
        return select + id;
    }

    /**
     * Columns map by position: the source ID fills REFERENCIA and the literal 1 fills ESTADO.
     */
    public static String construirEnvioMeses(long id){
        String select = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * INSERT ... SELECT matches columns by position, not by name. Here the source
     * COMISION_PENDIENTE lands in COMISION_A_PAGAR, ID lands in REFERENCIA, and the literal 1
     * lands in ESTADO. Any column added to one list needs its partner at the same position in the
     * other.
     */
    public static String construirEnvioSegunda(long id){
        String select = "INSERT INTO TBCP_SEGUNDA_FAC (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Copies a row back into the same table with ESTADO set to 7. construirPPVN reads only
     * ESTADO=1, so it does not pick up these copies.
     */
    public static String construirEnvioCopia(long id){
        String select = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, 7, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Same as construirEnvioCopia except that EXCEPCION is forced to 'NO' and ESTADO to 1. These
     * copies do show up in construirPPVN.
     */
    public static String construirEnvioCopia2(long id){
        String select = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, 'NO', BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, 1, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Like construirEnvioMeses, but it also carries TASA_PERIODO, and it takes COMISION_PENDIENTE
     * into COMISION_A_PAGAR.
     */
    public static String construirEnvioMeseAnt(long id){
        String select = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE,TASA_PERIODO )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal, for example
     * it's becomes it''s. It touches no other character. A null is returned as null.
     */
    private static String texto(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    /**
     * A null period becomes the bare keyword NULL. Anything else is quoted and escaped, so abc
     * becomes 'abc'. In SQL, PERIODO = NULL is never true, so a null period matches no rows.
     */
    private static String valorPeriodo(String periodo) {
        return periodo == null ? "NULL" : "'" + texto(periodo) + "'";
    }
    public static String construirGetConf(String codigo) {
        // Matches a substring without regard to case. Because only quotes are escaped, any % or _
        // inside codigo still acts as a wildcard. codigo must not be null, since trim() is called
        // on it.
        String select = "SELECT VALOR FROM TBCP_CONFIGURACION WHERE UPPER(CODIGO) " +
                " LIKE UPPER('%" + texto(codigo.trim()) + "%') AND ESTADO=1";
        return select;
    }
    public static String construirGetBloqueo(String codigo, String periodo) {
        // Both the catalog and the period are matched as substrings. The period is escaped but not
        // trimmed.
        String select = "SELECT PERIODO FROM TBCP_BLOQUEO WHERE UPPER(CATALOGO) " +
                " LIKE UPPER('%" + texto(codigo.trim()) + "%') AND ESTADO=1 AND PERIODO LIKE UPPER('%"+texto(periodo)+"%')";
        return select;
    }
    public static String construirGetProd(String codigo) {
        // Exact match on the name, ignoring case. codigo must not be null.
        String select = "SELECT CODIGO FROM TBCP_PROD_SIN_COMISION " +
                " WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "') AND ESTADO=1";
        return select;
    }
    public static String construirGetAgrup(String codigo) {
        // Exact match on the name, ignoring case. The _M and _F variants below differ only in the
        // table they read.
        String select = "SELECT * FROM TBCP_AGRUPACION WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    public static String construirGetAgrupM(String codigo) {
        String select = "SELECT * FROM TBCP_AGRUPACION_M WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    public static String construirGetAgrupF(String codigo) {
        String select = "SELECT * FROM TBCP_AGRUPACION_F WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    public static String construirVentaNueva(String periodo,String p_tipo) {
        String select = "SELECT * FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+" AND TIPO ='" + texto(p_tipo)+"'";
        return select;
    }
    public static String construirIndicadoresVN(String periodo) {
        String select = "SELECT DISTINCT ID, PERIODO, CODIGO_TP, SEGMENTO  FROM TBCP_INDICADORES  WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    public static String construirRenovaM(String periodo) {
        String select = "SELECT * FROM TBCP_RENOVACION_M WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    public static String construirTasa(String periodo) {
        // periodo.trim() runs before valorPeriodo, so a null period throws NullPointerException
        // rather than reaching the NULL branch.
        String select = "SELECT TASA_CAMBIO FROM VIEW_TBBO_TASA_CAMBIO_PERIODO WHERE TRIM(PERIODO) = " + valorPeriodo(periodo.trim());
        return select;
    }
    public static String construirRenovaF(String periodo) {
        String select = "SELECT * FROM TBCP_RENOVACION_F WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    public static String construirKam(String periodo) {
        String select = "SELECT * FROM TBCP_KAM WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    public static String construirSoporteBonos(String periodo) {
        String select = "SELECT * FROM TBCP_SOPORTE_BONOS WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    public static String construirPPVN(String periodo) {
        String select = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    public static String construirLMCliente() {
        // The quoted column names contain spaces and are case-sensitive, so they must be written
        // exactly as shown. The four literals are the accepted spellings of CF.
        String select = "SELECT DISTINCT AA.ID, AA.CODIGO, CC.NIT_CLIENTE FROM TBCP_RM_CARTERA CC\n" +
                "INNER JOIN \n" +
                "(SELECT ID, \"Cstmr Cd\" CODIGO FROM TBCP_BO_RENOVACIONES tbr\n" +
                "WHERE tbr.\"Tax Payer Id\" = 'CF'\n" +
                "OR tbr.\"Tax Payer Id\" = 'C.F'\n" +
                "OR tbr.\"Tax Payer Id\" = 'CF.'\n" +
                "OR tbr.\"Tax Payer Id\" = 'C.F.') AA\n" +
                "ON CC.COD_AS400 = AA.CODIGO\n" +
                "WHERE NIT_CLIENTE !='CF'";
        return select;
    }

    public static String construirLMCeros() {
        String select = "SELECT TBR.ID, TBR.\"Tax Payer Id\" NIT_CLIENTE\n" +
                "FROM TBCP_BO_RENOVACIONES tbr\n" +
                "WHERE TBR.\"Tax Payer Id\" LIKE '0%'";
        return select;
    }

    public static String construirPPVN_RP() {
        String select = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ESTADO=1";
        return select;
    }
    public static String construirRF(String periodo) {
        String select = "SELECT DISTINCT TRIM(CODIGO_TP) CODIGO_TP FROM TBCP_USUARIO_EXTRA WHERE IDUSUARIO IN (\n" +
                "SELECT IDUSUARIO FROM TBCP_USUARIO_ROL WHERE IDROL IN(\n" +
                "SELECT IDROL FROM TBCP_WF_ROL_REPORTE)\n" +
                ") AND\n" +
                "TRIM(CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA WHERE ESTADO = 1)";
        return select;
    }
    public static String construirSF(String periodo) {
        String select = "SELECT * FROM TBCP_SEGUNDA_FAC  WHERE ESTADO=1 ";
        return select;
    }
    public static String construirPPRF(String periodo) {
        // Excludes rows in states 0, 5 and 7. Any other state, including ones added later, is
        // included.
        String select = "SELECT * FROM TBCP_PEND_PAGO_RENOV_FIJAS  WHERE ESTADO!=0 AND ESTADO!=7 AND ESTADO!=5";
        return select;
    }
    public static String construirGetInfo(String ORDEN_TRABAJO) {
        // The order number is trimmed and escaped before it is quoted. A null argument throws.
        String select = "SELECT * FROM TBCP_INFORMACION_FACTURAS  WHERE NUMERO_ORDEN='"+ texto(ORDEN_TRABAJO.trim()) +"'";
        return select;
    }
    /**
     * CODIGO is escaped but not trimmed, while every branch compares it against TRIM(column), so
     * the caller must pass it already trimmed. Each UNION branch returns four columns; branches
     * that lack a column fill it with ''. UNION also drops duplicate rows across the tables.
     */
    public static String construirNombre(String CODIGO, int periodo) {
        String codigo = texto(CODIGO);
        String select = "select DISTINCT CODIGO_TP COD, GERENTE_TB_CONFIRMADO GE,COORDINADOR_TB_CONFIRMADO CO, VENDEDOR_TB_CONFIRMADO VE   from TBCP_VENTA_NUEVA " +
                "WHERE TRIM(CODIGO_TP) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION\n"+
                " select DISTINCT CODIGO_TP COD, GERENTE GE,COORDINADOR CO, EJECUTIVO VE   from TBCP_RENOVACION_F " +
                "WHERE TRIM(CODIGO_TP) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION \n"+
                " SELECT DISTINCT COD_EJECUTIVO_SOPORTE COD, '' GE, CO_SOPORTE CO, NOM_EJECUTIVO_SOPORTE VE FROM TBCP_RENOVACION_M WHERE TRIM(COD_EJECUTIVO_SOPORTE) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION\n"+
                " SELECT DISTINCT COD_EJECUTIVO_COMERCIAL COD, '' GE, '' CO, EJE_COM_CONFIRMADO VE FROM TBCP_RENOVACION_M WHERE TRIM(COD_EJECUTIVO_COMERCIAL) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION\n"+
                " select DISTINCT CAST(CODIGO_TP AS CHAR(255)) COD, GERENTE GE,COORDINADOR CO, NOMBRE_EJECUTIVO VE   from TBCP_ASEGURADOS " +
                "WHERE TRIM(CAST(CODIGO_TP AS CHAR(255))) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION\n" +
                " SELECT DISTINCT CODIGO_TP COD, '' GE, '' CO, EJECUTIVO VE FROM TBCP_KAM WHERE TRIM(CODIGO_TP) = '"+codigo+"' AND PERIODO = "+ periodo+" UNION\n" +
                " SELECT DISTINCT CODIGO_TP COD, GERENTE GE, COORDINADOR CO, '' VE FROM TBCP_COORDINADOR WHERE TRIM(CODIGO_TP) = '"+codigo+"' AND PERIODO = "+ periodo+"";

        return select;
    }
    public static String construirArTracking(String ANEXO) {
        // ANEXO must not be null, since it is trimmed.
        String select = "SELECT * FROM TBCP_AR_TRACKING_FACT  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"'";
        return select;
    }
    public static String construirDetFac(String FECHA_TRANSACCION,String ANEXO) {
        String select = "SELECT * FROM tbcp_transacciones  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"' "+
                "AND FFECHA>= to_date('"+texto(FECHA_TRANSACCION)+"','dd/mm/rrrr')";
        return select;
    }
    public static String construirV1Serdet(String ANEXO) {
        String select = "SELECT * FROM TBCP_V1SERDET  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"'";
        return select;
    }
    public static String construirFijoMovil(String TP) {
        // Both sides are trimmed, so padding with spaces does not affect the match.
        String select = "SELECT TIPO_PRODUCTO FROM TBCP_PRODUCTOS_FIJO_MOVIL\n" +
                "              WHERE TRIM(TIPO_PRODUCTO) = '"+texto(TP.trim())+"'";
        return select;
    }
    public static String construirDeBaja(String ANEXO) {
        // LIKE is used with no added %, so it matches exactly unless ANEXO itself contains
        // wildcards. The NOT IN drops lines whose tracking status is listed in
        // TBCP_ESTADOS_ALTAS_AS400.
        String select = "SELECT * FROM TBCP_REPORTE_BAJAS WHERE TRIM(AR_SSCRBR_DD) LIKE '"+texto(ANEXO.trim())+"' " +
                "AND TRIM(AR_SSCRBR_DD) NOT IN (  SELECT TRIM(ANEXO) FROM TBCP_AR_TRACKING_FACT WHERE TRIM(ANEXO) LIKE '"+texto(ANEXO.trim())+"' \n" +
                "              and TRIM(STATUS_LINEA) IN (SELECT NOMBRE FROM TBCP_ESTADOS_ALTAS_AS400))";
        return select;
    }

    /**
     * SUM over no matching rows gives NULL, not 0, so callers must handle a null total. The period
     * is an int and goes in unquoted.
     */
    public static String construirSuma1(String CODIGO_TP,int periodo) {
        String select = "SELECT SUM(VN.COMISION_A_PAGAR) TOTAL FROM TBCP_VENTA_NUEVA VN \n" +
                "WHERE TRIM(VN.CODIGO_TP) = '"+texto(CODIGO_TP.trim())+"' AND VN.PERIODO = "+periodo+" AND VN.ESTADO=1";

        return select;
    }
    /**
     * Each of the three sums is NULL when no row matches.
     */
    public static String construirSumaVentaVarios(String CODIGO_TP, int periodo) {
        String select = "SELECT SUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION) COMISION, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE FROM TBCP_VENTA_NUEVA VN \n" +
                "WHERE TRIM(VN.CODIGO_TP) = '"+texto(CODIGO_TP.trim())+"' AND VN.PERIODO = "+periodo+" AND VN.ESTADO=1";

        return select;
    }

}

package utils;

/**
 * SQL query builders and query string constants used for counts, lookups,
 * segment percentages, menus and the copy and clawback statements.
 */
public class ConsSelect {

    /***SELECTS***/
    public static final String Q_TBCP_PA_COUNT = "select count(id) as TOTAL from TBCP_AJUSTES ";
    public static final String Q_TBCP_RF_COUNT = "select count(id) as TOTAL from TBCP_RENOVACION_F ";
    public static final String Q_TBCP_PPVN_COUNT = "select count(id) as TOTAL from TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    public static final String Q_TBCP_MA_COUNT = "select count(id) as TOTAL from TBCP_PEND_MESES_ANTERIORES ";
    public static final String Q_TBCP_PAGO_RENOVF_COUNT = "select count(id) as TOTAL from TBCP_PEND_PAGO_RENOV_FIJAS ";
    public static final String Q_TBCP_PEND_ANT_F_COUNT = "select count(id) as TOTAL from TBCP_PEND_ANTERIORES_FIJAS ";
    public static final String Q_TBCP_CW_COUNT = "select count(id) as TOTAL from TBCP_CLAWBACK ";
    public static final String Q_TBCP_KAM_COUNT = "select count(id) as TOTAL from TBCP_KAM ";
    public static final String Q_TBCP_SP_COUNT = "select count(id) as TOTAL from TBCP_SOPORTE_BONOS ";
    public static final String Q_TBCP_AGRUPACION = "SELECT * FROM TBCP_AGRUPACION";
    public static final String Q_TBCP_AGRUPACIONM = "SELECT * FROM TBCP_AGRUPACION_M";
    public static final String Q_TBCP_AGRUPACIONF = "SELECT * FROM TBCP_AGRUPACION_F";
    public static final String Q_TBCP_ASEGURADOS = "select count(id) as TOTAL from TBCP_ASEGURADOS ";
    public static final String Q_TBCP_SEGUNDA_FAC = "select count(id) as TOTAL from TBCP_SEGUNDA_FAC ";
    public static final String Q_TBCP_EJECUTIVO_B = "select count(id) as TOTAL from TBCP_EJECUTIVO_BAJA ";
    public static final String Q_TBCP_EJECUTIVO_B_VN = "select count(id) as TOTAL from TBCP_EJECUTIVO_B_VN ";
    public static final String Q_TBCP_EJECUTIVO_B_RF = "select count(id) as TOTAL from TBCP_EJECUTIVO_B_RF ";
    public static final String Q_TBCP_INDICADORES_COUNT = "select count(id) as TOTAL from TBCP_INDICADORES ";

    public static final String Q_SELECT_ANEXO = "SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS "
                                       + "FROM TBCP_VENTA_NUEVA "
                                       + "WHERE ESTADO=1 "
                                       + "AND UPPER(TRIM(ANE_INS)) = UPPER('%S') "
                                       + "AND UPPER(TRIM(TRANSACCION)) LIKE ";
    public static final String Q_SELECT_ANEXO2 = "UPDATE TBCP_VENTA_NUEVA SET RENOVACION='NO'\n" +
                                        "WHERE ID IN\n" +
                                        "(\n" +
                                        "\tSELECT c.ID\n" +
                                        "\tfrom TBCP_VENTA_NUEVA c\n" +
                                        "\t     left outer join \n" +
                                        "\t     (\n" +
                                        "\t     SELECT TRIM(RM.ANEXO) ANEXO FROM TBCP_RENOVACION_M RM\n" +
                                        "\t\t WHERE PERIODO=%S \n" +
                                        "\t\t AND ESTADO=1)\n" +
                                        "\t\t t1 on TRIM(t1.ANEXO) = TRIM(c.ANE_INS)\n" +
                                        "\t\t where t1.ANEXO is null \n" +
                                        "\tand c.ESTADO=1    \n" +
                                        "\tand c.ANE_INS NOT IN (' ')\n" +
                                        ")\n" +
                                        " AND PERIODO = %S   AND UPPER(TRIM(TRANSACCION)) LIKE  ";

    /***MENSAJES***/
    public static final String M_PORCENTAJE = "No se encontraron datos de porcentaje para el segmento y plazo";
    public static final String M_METAKPI = "No se encontró indicador para el ejecutivo";
    public static final String M_Archivo = "No se encontró el archivo para el id indicado";
    /***CONSULTAS***/

    private static String literalPeriodo(String periodo) {
        if (periodo == null) {
            return "NULL";
        }
        return "'" + periodo.replace("'", "''") + "'";
    }

    public static String construirIndicadores(String ejecutivo, String periodo) {
        return "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirIndicadores2(String ejecutivo) {
        return "SELECT  FACTOR_MULTIPLICADOR FROM TBCP_FM_PARTNER  WHERE CODIGO = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1";
    }

    public static String construirIndicadoresMayor(String ejecutivo, String periodo) {
        return "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirSumatoria(String ejecutivo, String periodo) {
        return "SELECT SUM(SUM_OF_MONTO_VENTA_USD) AS SUM_VENTA FROM TBCP_VENTA_NUEVA WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirSumatoriaDes(String codigoTp,String periodo) {
        return "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_CARGA_DESCUENTOS WHERE TRIM(CODIGO_TP) = '" + codigoTp
                .trim().replace("'", "''") + "' AND ESTADO=1 AND UPPER(TRIM(MOTIVO))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirSumatoriaAseg(String codigoTp, String periodo) {
        return "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_ASEGURADOS  WHERE TRIM(CODIGO_TP) = '" + codigoTp
                .trim().replace("'", "''") + "' AND ESTADO=1 AND UPPER(TRIM(MOTIVO))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCount(String periodo) {
        String respuesta = "select count(id) as TOTAL from TBCP_VENTA_NUEVA  WHERE  ESTADO=1 AND TRIM(CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA) AND PERIODO = " + literalPeriodo(periodo) ;
        return respuesta;
    }

    public static String construirCountCoordinador(String periodo) {
        return "select count(id) as TOTAL from TBCP_COORDINADOR  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountRM(String periodo) {
        return "select count(id) as TOTAL from TBCP_RENOVACION_M  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountPAGO_RENOVF(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_RENOV_FIJAS  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirConsCountPAGO_RENOVF() {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_RENOV_FIJAS  WHERE  ESTADO=1";
    }

    public static String construirCountPEND_ANT_F(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_ANTERIORES_FIJAS  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountCD(String periodo) {
        return "select count(id) as TOTAL from TBCP_CARGA_DESCUENTOS  WHERE  ESTADO=1 and upper(trim(motivo))!='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountCE(String periodo) {
        return "select count(id) as TOTAL from TBCP_CARGA_DESCUENTOS  WHERE  ESTADO=1 and upper(trim(motivo))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountPA(String periodo) {
        return "select count(id) as TOTAL from TBCP_AJUSTES  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountRF(String periodo) {
        return "select count(id) as TOTAL from TBCP_RENOVACION_F  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountPPVN(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirConsCountPPVN() {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE  ESTADO=1";
    }

    public static String construirCountMESES(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_MESES_ANTERIORES  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirConsCountMESES() {
        return "select count(id) as TOTAL from TBCP_PEND_MESES_ANTERIORES  WHERE  ESTADO=1";
    }

    public static String construirCountCW(String periodo) {
        return "select count(id) as TOTAL from TBCP_CLAWBACK  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirConsCountCW() {
        return "select count(id) as TOTAL from TBCP_CLAWBACK  WHERE  ESTADO=1" ;
    }

    public static String construirCountKAM(String periodo) {
        return "select count(id) as TOTAL from TBCP_KAM  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountSP(String periodo) {
        return "select count(id) as TOTAL from TBCP_SOPORTE_BONOS  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirSegmento(String segmento, int plazo) {
        return "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION WHERE UPPER(T01.NOMBRE) = UPPER('" + String.valueOf(segmento).replace("'", "''") + "') AND T02.ESTADO=1 AND T02.PLAZO =" + plazo ;
    }

    public static String construirSegmentoM(String segmento, String Ejecutivo) {
        return "SELECT T02.VENCIDO, T02.VIGENTE FROM TBCP_SEGMENTO_M T01 JOIN TBCP_PORCENTAJE_EJECUTIVO T02 ON T01.AGRUPACION_M = T02.AGRUPACION_M WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND UPPER(TRIM(T02.EJECUTIVO)) =UPPER('" + Ejecutivo.trim().replace("'", "''") + "')";
    }

    public static String construirSegmentoF(String segmento, int Plazo) {
        return "SELECT T02.IGUAL, T02.DOWNGRADE FROM TBCP_SEGMENTO_F T01 JOIN TBCP_PORCENTAJE_RENOVACION T02 ON T01.AGRUPACION_F = T02.AGRUPACION_F WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND UPPER(TRIM(T02.PLAZO)) =UPPER("+Plazo+")";
    }

    public static String construirSegmentoFMAYOR(String segmento, int Plazo) {
        return "SELECT T02.IGUAL, T02.DOWNGRADE FROM TBCP_SEGMENTO_F T01 JOIN TBCP_PORCENTAJE_RENOVACION T02 ON T01.AGRUPACION_F = T02.AGRUPACION_F WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND MAYOR LIKE '%SI%' AND UPPER(TRIM(T02.PLAZO)) <=UPPER("+Plazo+")";
    }

    public static String construirSegmentoMayor(String segmento, int plazo) {
        return "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION WHERE UPPER(T01.NOMBRE) = UPPER('" + String.valueOf(segmento).replace("'", "''") + "') AND MAYOR= 1 AND T02.PLAZO <=" + plazo;
    }

    public static String construirGetArchivo(long id) {
        return "SELECT * FROM TBCP_ARCHIVOS WHERE ID = " + id;
    }

    public static String construirGetEstado(long id) {
        return "SELECT * FROM TBCP_ESTADO_PROCESO WHERE ID = " + id;
    }

    public static String construirMenu(String token) {
        return  "SELECT DISTINCT mm.TIPO, rr3.NOMBRE FROM TBCP_ROL_FUNCION trf\n" +
        		"INNER JOIN TBCP_USUARIO_ROL rr\n" +
        		"ON rr.IDROL = trf.IDROL\n" +
        		"INNER JOIN TBCP_ROL rr3\n" +
        		"ON rr3.ID = rr.IDROL\n" +
        		"AND rr.IDUSUARIO = (SELECT id FROM TBCP_USUARIO tu \n" +
        		"where tu.TOKEN ='"+String.valueOf(token).replace("'", "''")+"')\n" +
        		"AND trf.ESTADO =1\n" +
        		"INNER JOIN TBCP_FUNCION FF\n" +
        		"ON ff.id = trf.IDFUNCION\n" +
        		"INNER JOIN TBCP_MENU mm\n" +
        		"ON mm.id = ff.idmenu";
    }

    public static String construirEnvioClawBack(long id) {
        return "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )"
                +"\nSELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = " + id ;
    }

    public static String construirEnvioClawBackSF(long id) {
        return "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )"
                + "\nSELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION, 0, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_SEGUNDA_FAC  WHERE ID = " + id ;
    }

    public static String construirEnviarMAnt(long id) {
        return "INSERT INTO TBCP_PEND_ANTERIORES_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,\n" +
                "NUM_ENLACE,NUM_ORDEN,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,\n" +
                "MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA)\n" +
                "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = " + id;
    }

    public static String construirEnviarCopia(long id) {
        return "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO)\n" +
                "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,7,PERIODO FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = " + id;
    }
}

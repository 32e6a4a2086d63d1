package utils;

/**
 * Builds SQL text only; nothing here opens a connection or runs a query. Numeric arguments are
 * concatenated directly, and string arguments go through literalSql. NVL and rownum make the text
 * Oracle-specific.
 */
public class ConsSelect {

    // ############################################################################################
    //                        CONSULTAS PARA TBCP_EJECUTIVO_B_RF
    // ############################################################################################
    //Filtra los datos dependiendo del rango
    public static String construirEJECUTIVO_B_RF_All(long idf, long idi,double factor) {
        // Rows are sorted by id before rownum is applied, so numbering follows id. ESTADO=1 is
        // filtered in the middle layer, so only matching rows are counted. The lower bound goes on
        // the rnum alias one level out because "rownum >= n" with n > 1 never matches.
        String fs2 = "SELECT * FROM   (\n  "
                + "       SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, "
                + "        NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN, TIPO_TRANSACCION, "
                + "         NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, "
                + "        (MONTO_MENS*%s) MONTO_MENS, (BASE_PAGO*%s) BASE_PAGO, (COMISION_PENDIENTE*%s) COMISION_PENDIENTE, "
                + "         PERIODO, ESTADO, REFERENCIA, rownum AS rnum\n         "
                + "FROM (SELECT * FROM TBCP_EJECUTIVO_B_RF ORDER BY id)\n  "
                + "       WHERE ESTADO=1 AND rownum <= %s)\n "
                + "        WHERE  rnum >= %s";
        // Format arguments go in placeholder order: factor three times, then idf as the rownum
        // upper bound, then idi as the rnum lower bound. Both bounds are inclusive, so idi=11,
        // idf=20 returns the 11th to 20th active rows by id. Concatenating factor with "" uses
        // Double.toString, which always writes '.' as the decimal point. A value like 1.0E-4 stays
        // in exponent form, which Oracle reads as a number.
        String fs = String.format(fs2, factor + "", factor + "", factor + "", idf + "", idi + "");
        return fs;
    }

    //Cantidad de registros
    public static String construirCountEJECUTIVO_B_VN() {
        // Counts only ESTADO=1 rows.
        return "select count(id) as TOTAL from TBCP_EJECUTIVO_B_VN  WHERE  ESTADO=1";
    }

    //Cantidad de registros
    public static String construirCountEJECUTIVO_B_RF() {
        // This uses the same ESTADO=1 filter as construirEJECUTIVO_B_RF_All, so the total agrees
        // with the row numbers that the paging bounds refer to.
        return "select count(id) as TOTAL from TBCP_EJECUTIVO_B_RF  WHERE  ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_CONFIGURACION
    // ############################################################################################
    public static String construirCONFIGURACION_All() {
        return "SELECT * FROM TBCP_CONFIGURACION  WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_AGRUPACION
    // ############################################################################################
    public static String construirAGRUPACION_All() {
        return "SELECT * FROM TBCP_AGRUPACION";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_AGRUPACION_F
    // ############################################################################################
    public static String construirAGRUPACION_All_F() {
        return "SELECT * FROM TBCP_AGRUPACION_F";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_USUARIO
    // ############################################################################################
    public static String construirUSUARIOS_All() {
        // There is one row per user/role pair, and ID is the TBCP_USUARIO_ROL id. A user with two
        // roles appears twice. Users lacking an extra row or a role are left out by the INNER
        // JOINs.
        return "SELECT UR.ID, U.USERNAME, UE.NOMBRE, UE.CODIGO_TP, UE.SEGMENTO, UE.TELEFONO, RR.NOMBRE ROL, U.ESTADO \n"
                + "\tFROM TBCP_USUARIO U \n"
                + "\tINNER JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO \n"
                + "\tINNER JOIN TBCP_USUARIO_ROL UR ON UR.IDUSUARIO = U.ID\n"
                + "\tINNER JOIN TBCP_ROL RR ON RR.ID = UR.IDROL \n"
                + "\tORDER BY U.USERNAME ASC";
    }

    // #################################################################################################
    //                        CONSULTAS PARA FUNCIONES DE USUARIOS
    // ############################################################################################
    public static String construirFUNCIONES_All() {
        return "SELECT * FROM TBCP_FUNCION ORDER BY NOMBRE";
    }

    // #################################################################################################
    //                        CONSULTAS PARA PARTNERS
    // ############################################################################################
    public static String construirPARTNER_All() {
        return "SELECT * FROM TBCP_FM_PARTNER WHERE ESTADO = 1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA PERMISOS DE USUARIOS
    // ############################################################################################
    public static String construirPERMISO_All() {
        return "SELECT * FROM TBCP_PERMISO";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_BLOQUEO
    // ############################################################################################
    public static String construirBLOQUEO_All() {
        return "SELECT * FROM TBCP_BLOQUEO  WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_SEGMENTO
    // ############################################################################################
    public static String construirSEGMENTO_All() {
        return "SELECT * FROM TBCP_SEGMENTO ";
    }

    public static String construirLIMITES_All() {
        return "SELECT * FROM TBCP_WF_LIMITES WHERE ESTADO = 1";
    }

    public static String construirCARTERAP_All(int periodo) {
        // DISTINCT collapses repeated advisor/client pairs. If the subquery returns any NULL
        // codigo_tp, NOT IN is never true and the result is empty. periodo is an int, so only
        // digits are concatenated.
        return "SELECT DISTINCT tt.COD_ASESOR,  tt.NOMBRE_ASESOR, tt.NIT_CLIENTE, tt.NOMBRE_CLIENTE FROM TBCP_RM_CARTERA tt\n"
                + "WHERE tt.COD_ASESOR NOT IN (SELECT ue.codigo_tp FROM TBCP_USUARIO_EXTRA ue)\n"
                + "AND tt.ESTADO =1 \n"
                + "AND tt.PERIODO =" + periodo;
    }

    public static String construirTEMPLATE_All() {
        return "SELECT * FROM TBCP_WF_TEMPLATE WHERE ESTADO = 1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_SEGMENTO_BONO
    // ############################################################################################
    public static String construirSEGMENTO_BONO_All() {
        return "SELECT * FROM TBCP_SEGMENTO_BONO ";
    }

    // #################################################################################################
    //                        CONSULTAS PARA SEGMENTO_SOPORTE
    // ############################################################################################
    public static String construirSEGMENTO_SOPORTE_All() {
        return "SELECT * FROM TBCP_SEGMENTO_SOPORTE ";
    }

    public static String construirSEGMENTO_M_All() {
        return "SELECT * FROM TBCP_SEGMENTO_M  WHERE ESTADO=1";
    }

    public static String construirSEGMENTO_F_All() {
        return "SELECT * FROM TBCP_SEGMENTO_F  WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_PORCENTAJE_EJECUTIVO
    // ############################################################################################
    public static String construirPOR_EJECUTIVO_All() {
        return "SELECT * FROM TBCP_PORCENTAJE_EJECUTIVO WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_PORCENTAJE_VENTA_NUEVA
    // ############################################################################################
    public static String construirPOR_VN_All() {
        return "SELECT * FROM TBCP_PORCENTAJE_VENTA_NUEVA WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_PORCENTAJE_RENOVACION
    // ############################################################################################
    public static String construirPOR_RENOVA_All() {
        return "SELECT * FROM TBCP_PORCENTAJE_RENOVACION WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_RESUMEN_EJECUTIVO
    // ############################################################################################
    public static String construirRESUMEN_EJECUTIVO_All(int periodo, double Factor,double inverso) {
          // UE is the row whose CODIGO_TP matches, UE2 is UE's coordinator, and UE3 is UE2's
          // coordinator, reported as GERENTE. LEFT JOINs keep summary rows that have no match and
          // leave the names null. TRIM on both sides lets padded keys still match.
          String fs2 = "SELECT RE.ID, RE.CODIGO_TP, UE.NOMBRE EJECUTIVO,UE2.NOMBRE COORDINADOR, UE3.NOMBRE GERENTE, (VENTAS_MES) VENTAS_MES, (CLAWBACK) CLAWBACK, \n"
                  + "(RENOVACIONES_F) RENOVACIONES_F, (DESCUENTOS) DESCUENTOS,  (COMISIONES_MESES_VN) COMISIONES_MESES_VN, \n"
                  + "(COMISIONES_MESES_RF) COMISIONES_MESES_RF, (AJUSTES) AJUSTES,  ((R_COMERCIAL) + (R_SOPORTE)) RENOVACIONES_M , \n"
                  + "(COMISION_TOTAL) COMISION_TOTAL, ESTADO, PERIODO, COMENTARIO, (BONO) BONO, TASA   \n" +
"FROM TBCP_RESUMEN_EJECUTIVO  RE\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" +
"ON TRIM(UE2.IDUSUARIO) = TRIM(UE.IDCOORDINADOR)\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE3\n" +
"ON TRIM(UE3.IDUSUARIO) = TRIM(UE2.IDCOORDINADOR)" +
"\n" +
"WHERE ESTADO=1 AND PERIODO="+periodo       ;
        // The text contains no format specifiers, so it comes back unchanged. Any literal '%'
        // added to this SQL must be written '%%', or String.format throws.
        String fs = String.format(fs2);
        return fs;
    }

     public static String construirRESUMEN_EJECUTIVO_All_Q(int periodo, double Factor,double inverso) {
          // This has the same shape and joins as construirRESUMEN_EJECUTIVO_All, but reads the _Q
          // columns. Each one is aliased back to the plain name, so callers can read either result
          // with the same column labels.
          String fs2 = "SELECT RE.ID, RE.CODIGO_TP, UE.NOMBRE EJECUTIVO,UE2.NOMBRE COORDINADOR, UE3.NOMBRE GERENTE, (VENTAS_MES_Q) VENTAS_MES, (CLAWBACK_Q) CLAWBACK, \n"
                  + "(RENOVACIONES_F_Q) RENOVACIONES_F, (DESCUENTOS_Q) DESCUENTOS,  (COMISIONES_MESES_VN_Q) COMISIONES_MESES_VN, \n"
                  + "(COMISIONES_MESES_RF_Q) COMISIONES_MESES_RF, (AJUSTES_Q) AJUSTES,  ((R_COMERCIAL_Q) + (R_SOPORTE_Q)) RENOVACIONES_M , \n"
                  + "(COMISION_TOTAL_Q) COMISION_TOTAL, ESTADO, PERIODO, COMENTARIO, (BONO_Q) BONO, TASA   \n" +
"FROM TBCP_RESUMEN_EJECUTIVO  RE\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" +
"ON TRIM(UE2.IDUSUARIO) = TRIM(UE.IDCOORDINADOR)\n" +
"LEFT JOIN TBCP_USUARIO_EXTRA UE3\n" +
"ON TRIM(UE3.IDUSUARIO) = TRIM(UE2.IDCOORDINADOR)" +
"\n" +
"WHERE ESTADO=1 AND PERIODO="+periodo       ;
        // As in construirRESUMEN_EJECUTIVO_All, a '%' in this text would be parsed as a format
        // specifier.
        String fs = String.format(fs2);
        return fs;
    }
    // #################################################################################################
    //                        CONSULTAS PARA TBCP_RESUMEN_COORDINACION
    // ############################################################################################

    public static String construirRESUMEN_COORDINACION_All() {
        return "SELECT * FROM TBCP_RESUMEN_COORDINACION WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_RESUMEN_GERENCIA
    // ############################################################################################
    public static String construirRESUMEN_GERENCIA_All() {
        return "SELECT * FROM TBCP_RESUMEN_GERENCIA WHERE ESTADO=1";
    }

    // #################################################################################################
    //                        CONSULTAS PARA TBCP_INDICADORES
    // ############################################################################################
      public static String construirCountINDICADORES(String periodo) {
        // A null periodo yields "PERIODO=NULL", which matches no row, so the count is 0.
        return "select count(id) as TOTAL from TBCP_INDICADORES  WHERE  ESTADO=1 AND PERIODO="+literalSql(periodo);
    }
    
    public static String construirINDICADORESAll(String periodo) {
        // A null periodo gives an empty result, because "= NULL" is never true.
        return "SELECT * FROM TBCP_INDICADORES WHERE ESTADO=1 AND PERIODO=" + literalSql(periodo);
    }

    /**
     * Quotes a string for inline SQL by doubling embedded single quotes, so a'b becomes 'a''b'.
     * Null becomes the bare keyword NULL.
     */
    private static String literalSql(String value) {
        if (value == null) {
            return "NULL";
        }
        return "'" + value.replace("'", "''") + "'";
    }
    
    
    // #################################################################################################
    //                        CONSULTAS PARA REPORTE DESAGREGADOS
    // ############################################################################################
      public static String construirAllVN(String periodo, double factor) {
    // The periodo is quoted once and reused for all eight PERIODO placeholders. A null periodo
    // makes every subquery empty.
    String periodoLiteral = literalSql(periodo);
    // The argument list must follow placeholder order exactly. The first branch takes 16 factors,
    // then 4 periodos (TOTAL, FIJO, MOVIL, VAS), and the second branch repeats that. Adding or
    // moving a %s shifts every later value.
    String query_operations = String.format("SELECT \tUE.NOMBRE, TOTAL.CODIGO_TP, \n" +
"(NVL(FIJO.BASE_PAGO,0) * %s) \"FIJO_BASE_PAGO\", \n" +
"(NVL(FIJO.COMISION,0) * %s) \"FIJO_COMISION\",\n" +
"(NVL(FIJO.COMISION_A_PAGAR,0)* %s) \"FIJO_COMISION_A_PAGAR\", \n" +
"(NVL(FIJO.COMISION_PENDIENTE,0) * %s) \"FIJO_COMISION_PENDIENTE\"\n" +
",(NVL(MOVIL.BASE_PAGO,0) * %s) \"MOVIL_BASE_PAGO\", \n" +
"(NVL(MOVIL.COMISION,0) * %s) \"MOVIL_COMISION\", \n" +
"(NVL(MOVIL.COMISION_A_PAGAR,0) * %s) \"MOVIL_COMISION_A_PAGAR\", \n" +
"(NVL(MOVIL.COMISION_PENDIENTE,0) * %s) \"MOVIL_COMISION_PENDIENTE\"\n" +
",(NVL(VAS.BASE_PAGO,0) * %s) \"VAS_BASE_PAGO\", \n" +
"(NVL(VAS.COMISION,0) * %s) \"VAS_COMISION\", \n" +
"(NVL(VAS.COMISION_A_PAGAR,0) * %s) \"VAS_COMISION_A_PAGAR\", \n" +
"(NVL(VAS.COMISION_PENDIENTE,0) * %s)\"VAS_COMISION_PENDIENTE\"\n" +
",(NVL(TOTAL.BASE_PAGO,0) * %s) \"TOTAL_BASE_PAGO\", \n" +
"(NVL(TOTAL.COMISION,0) * %s) \"TOTAL_COMISION\", \n" +
"(NVL(TOTAL.COMISION_A_PAGAR,0) * %s) \"TOTAL_COMISION_A_PAGAR\", \n" +
"(NVL(TOTAL.COMISION_PENDIENTE,0) * %s) \"TOTAL_COMISION_PENDIENTE\"\n" +
"FROM\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") TOTAL\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='FIJO'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") FIJO\n" +
"ON TOTAL.CODIGO_TP = FIJO.CODIGO_TP\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='MOVIL'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") MOVIL\n" +
"ON TOTAL.CODIGO_TP = MOVIL.CODIGO_TP\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='VAS'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") VAS\n" +
"ON TOTAL.CODIGO_TP = VAS.CODIGO_TP\n" +
"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
"ON TOTAL.CODIGO_TP = UE.CODIGO_TP\n" +
"UNION ALL\n" +
"SELECT \tUE.NOMBRE, TOTAL.CODIGO_TP, \n" +
"(NVL(FIJO.BASE_PAGO,0) * %s) \"FIJO_BASE_PAGO\", \n" +
"(NVL(FIJO.COMISION,0) * %s) \"FIJO_COMISION\",\n" +
"(NVL(FIJO.COMISION_A_PAGAR,0)* %s) \"FIJO_COMISION_A_PAGAR\", \n" +
"(NVL(FIJO.COMISION_PENDIENTE,0) * %s) \"FIJO_COMISION_PENDIENTE\"\n" +
",(NVL(MOVIL.BASE_PAGO,0) * %s) \"MOVIL_BASE_PAGO\", \n" +
"(NVL(MOVIL.COMISION,0) * %s) \"MOVIL_COMISION\", \n" +
"(NVL(MOVIL.COMISION_A_PAGAR,0) * %s) \"MOVIL_COMISION_A_PAGAR\", \n" +
"(NVL(MOVIL.COMISION_PENDIENTE,0) * %s) \"MOVIL_COMISION_PENDIENTE\"\n" +
",(NVL(VAS.BASE_PAGO,0) * %s) \"VAS_BASE_PAGO\", \n" +
"(NVL(VAS.COMISION,0) * %s) \"VAS_COMISION\", \n" +
"(NVL(VAS.COMISION_A_PAGAR,0) * %s) \"VAS_COMISION_A_PAGAR\", \n" +
"(NVL(VAS.COMISION_PENDIENTE,0) * %s)\"VAS_COMISION_PENDIENTE\"\n" +
",(NVL(TOTAL.BASE_PAGO,0) * %s) \"TOTAL_BASE_PAGO\", \n" +
"(NVL(TOTAL.COMISION,0) * %s) \"TOTAL_COMISION\", \n" +
"(NVL(TOTAL.COMISION_A_PAGAR,0) * %s) \"TOTAL_COMISION_A_PAGAR\", \n" +
"(NVL(TOTAL.COMISION_PENDIENTE,0) * %s) \"TOTAL_COMISION_PENDIENTE\"\n" +
"FROM\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") TOTAL\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='FIJO'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") FIJO\n" +
"ON TOTAL.CODIGO_TP = FIJO.CODIGO_TP\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='MOVIL'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") MOVIL\n" +
"ON TOTAL.CODIGO_TP = MOVIL.CODIGO_TP\n" +
"LEFT JOIN\n" +
"(\n" +
"\tSELECT TRIM(UPPER(VN.CODIGO_TP)) CODIGO_TP, SUM(VN.BASE_PAGO) BASE_PAGO, SUM(VN.COMISION) COMISION, \n" +
"\tSUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE\n" +
"\tFROM TBCP_VENTA_NUEVA VN \n" +
"\tWHERE UPPER(SISTEMA)='VAS'\n" +
"\tAND VN.ESTADO =1 \n" +
"\tAND VN.PERIODO = %s\n" +
"\tGROUP BY TRIM(UPPER(VN.CODIGO_TP))\n" +
") VAS\n" +
"ON TOTAL.CODIGO_TP = VAS.CODIGO_TP\n" +
"INNER JOIN TBCP_FM_PARTNER UE\n" +
"ON TOTAL.CODIGO_TP = UE.CODIGO",factor,factor,factor,factor,factor,factor,factor,factor,
        factor,factor,factor,factor,factor,factor,factor,factor,periodoLiteral,periodoLiteral,periodoLiteral,periodoLiteral,factor,factor,factor,
        factor,factor,factor,factor,factor,factor,factor,factor,factor,factor,
        periodoLiteral,periodoLiteral,periodoLiteral,periodoLiteral);
 // Column names come from the first branch. UNION ALL keeps duplicates, so a code found in both
 // TBCP_USUARIO_EXTRA and TBCP_FM_PARTNER appears twice. A code in neither table is dropped by the
 // INNER JOINs.
 return query_operations;
 }
    
}

package utils;

// Static helpers that build SQL query strings for the period reports.
public class ConsSelect {

    /**
     * Rows come from the period's ESTADO = 1 renewals, once per commercial executive and once per
     * support executive. Every amount is multiplied by factor. For example, factor 0.5 and a total
     * of 1000 give 500.
     */
    public static String construirAllRM(String periodo,double factor)
    {
        // Replaces periodo with its validated form before it is spliced into the SQL text. A value
        // that is not an integer throws before any query is built.
        periodo = periodoNumerico(periodo);
        // Placeholders run six factors then three periods per half. The arguments must keep that
        // order. Factor goes through %s, so Double.toString writes it with a '.' decimal point
        // whatever the locale. TOTAL drives both left joins, so an executive with no VIGENTE or
        // VENCIDO rows still appears, with zeros from NVL. UNION ALL keeps duplicates, so a code
        // acting as both commercial and support executive yields two rows told apart by AREA.
        String query_operations= String.format("SELECT TOTAL.COD_EJECUTIVO_COMERCIAL \"CODIGO_TP\", UE.NOMBRE, 'COMERCIAL' \"AREA\",UE.SEGMENTO,\n"+
                "(NVL(A.MONTO_RENOVACION_VIGENTE,0)* %s) MONTO_RENOVACION_VIGENTE, \n"+
                "(NVL(A.COMISION_COMERCIAL_VIGENTE,0)* %s) COMISION_COMERCIAL_VIGENTE,\n"+
                "(NVL(B.MONTO_RENOVACION_VENCIDO,0)* %s) MONTO_RENOVACION_VENCIDO, \n"+
                "(NVL(B.COMISION_COMERCIAL_VENCIDO,0)* %s) COMISION_COMERCIAL_VENCIDO, \n"+
                "(NVL(TOTAL.MONTO_RENOVACION_TOTAL,0)* %s) MONTO_RENOVACION_TOTAL, \n"+
                "(NVL(TOTAL.COMISION_COMERCIAL_TOTAL,0)* %s) COMISION_COMERCIAL_TOTAL\n"+

                "FROM\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_COMERCIAL, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_TOTAL, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_TOTAL\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND PERIODO =%s\n"+
                "\tGROUP BY MM.COD_EJECUTIVO_COMERCIAL\n"+
                ") TOTAL\n"+
                "LEFT JOIN\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_COMERCIAL, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_VIGENTE, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_VIGENTE\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND MM.ESTATUS_CONTRATO ='VIGENTE'\n"+
                "\tAND PERIODO =%s\n"+
                "\tGROUP BY MM.COD_EJECUTIVO_COMERCIAL\n"+
                ") A\n"+
                "ON TOTAL.COD_EJECUTIVO_COMERCIAL = A.COD_EJECUTIVO_COMERCIAL\n"+
                "LEFT JOIN\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_COMERCIAL, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_VENCIDO, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_VENCIDO\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND MM.ESTATUS_CONTRATO ='VENCIDO'\n"+
                "\tAND PERIODO =%s\n"+
            "\tGROUP BY MM.COD_EJECUTIVO_COMERCIAL\n"+
                ") B\n"+
                "ON TOTAL.COD_EJECUTIVO_COMERCIAL = B.COD_EJECUTIVO_COMERCIAL\n"+
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n"+
                "ON TOTAL.COD_EJECUTIVO_COMERCIAL = UE.CODIGO_TP\n"+

                "UNION ALL\n"+

                "SELECT TOTAL.COD_EJECUTIVO_SOPORTE \"CODIGO_TP\", UE.NOMBRE, 'SOPORTE' \"AREA\",UE.SEGMENTO,\n"+
                "(NVL(A.MONTO_RENOVACION_VIGENTE,0)* %s) MONTO_RENOVACION_VIGENTE, \n"+
                "(NVL(A.COMISION_COMERCIAL_VIGENTE,0)* %s) COMISION_COMERCIAL_VIGENTE,\n"+
                "(NVL(B.MONTO_RENOVACION_VENCIDO,0)* %s) MONTO_RENOVACION_VENCIDO, \n"+
                "(NVL(B.COMISION_COMERCIAL_VENCIDO,0)* %s) COMISION_COMERCIAL_VENCIDO, \n"+
                "(NVL(TOTAL.MONTO_RENOVACION_TOTAL,0)* %s) MONTO_RENOVACION_TOTAL, \n"+
                "(NVL(TOTAL.COMISION_COMERCIAL_TOTAL,0)* %s) COMISION_COMERCIAL_TOTAL\n"+

                "FROM\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_SOPORTE, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_TOTAL, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_TOTAL\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND PERIODO =%s\n"+
                "\tGROUP BY MM.COD_EJECUTIVO_SOPORTE\n"+
            ") TOTAL\n"+
                "LEFT JOIN\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_SOPORTE, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_VIGENTE, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_VIGENTE\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND MM.ESTATUS_CONTRATO ='VIGENTE'\n"+
                "\tAND PERIODO =%s\n"+
            "\tGROUP BY MM.COD_EJECUTIVO_SOPORTE\n"+
                ") A\n"+
                "ON TOTAL.COD_EJECUTIVO_SOPORTE = A.COD_EJECUTIVO_SOPORTE\n"+
                "LEFT JOIN\n"+
                "(\n"+
                "\tSELECT MM.COD_EJECUTIVO_SOPORTE, SUM(MM.MONTO_RENOVACION) MONTO_RENOVACION_VENCIDO, \n"+
                "\tSUM(MM.COMISION_COMERCIAL) COMISION_COMERCIAL_VENCIDO\n"+
                "\tFROM TBCP_RENOVACION_M MM\n"+
                "\tWHERE ESTADO =1\n"+
                "\tAND MM.ESTATUS_CONTRATO ='VENCIDO'\n"+
                "\tAND PERIODO =%s\n"+
        "\tGROUP BY MM.COD_EJECUTIVO_SOPORTE\n"+
                ") B\n"+
                "ON TOTAL.COD_EJECUTIVO_SOPORTE = B.COD_EJECUTIVO_SOPORTE\n"+
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n"+
                "ON TOTAL.COD_EJECUTIVO_SOPORTE = UE.CODIGO_TP",
                factor,factor,factor,factor,factor,factor,periodo,
                periodo,periodo,factor,factor,factor,factor,factor,factor,periodo,periodo,periodo,periodo);
        return query_operations;
    }

    public static String construir_TEMP_All(String periodo, String tipo)
    {
        // tipo is upper-cased and its single quotes are doubled so it stays inside the SQL
        // literal. A null tipo throws NullPointerException.
        return "SELECT * FROM TBCP_RM_TEMPORAL  WHERE ESTADO = 2 AND PERIODO="+periodoNumerico(periodo)+" AND  UPPER(TIPO) = '"+tipo.toUpperCase().replace("'", "''")+"'";
    }

    /**
     * Returns the input unchanged once Long.parseLong accepts it. Null, empty or non-numeric text
     * throws NumberFormatException. A leading sign such as "+202403" passes and is returned as
     * written.
     */
    private static String periodoNumerico(String periodo)
    {
        Long.parseLong(periodo);
        return periodo;
    }

    public static String construir_WF_Inicio(String periodo)
    {
        return "SELECT PO.ID, PO.PERIODO, OP.DESCRIPCION FROM TBCP_WF_PERIODO_OPERACION PO\n" +
                "JOIN TBCP_WF_OPERACION OP\n" +
                "ON PO.OPERACION = OP.NOMBRE  WHERE  PO.ESTADO=1 AND PO.PERIODO="+periodoNumerico(periodo);
    }

    public static String construir_rm_etl(String periodo)
    {
        periodo = periodoNumerico(periodo);
        // Reads everything after the fourth character as the month, so "202403" gives 3. Fewer
        // than five characters throws.
        int mes = Integer.parseInt(periodo.substring(4));
        // Placeholders take period, period, month, period. Rows grouped by PERIODO are kept only
        // when they match the requested period. FICHA DE CLIENTES and SUBSIDIOS carry the
        // requested period as a literal, so they always pass the outer filter. The subsidy filter
        // compares only the month, so dates from any year in that month are counted.
        String query = String.format("SELECT W.NOMBRE, W.TOTAL, W.PERIODO, W.\"FECHA INICIAL\" FECHA_INICIAL, W.\"FECHA FINAL\" FECHA_FINAL\n" +
                "FROM (\n" +
                "\tSELECT 'CARTERA COMERCIAL' \"NOMBRE\", count(1) \"TOTAL\", PERIODO, ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_CARTERA WHERE TIPO = 2\t\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'CARTERA SOPORTE' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_CARTERA WHERE TIPO = 1\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES GPS' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_TEMPORAL WHERE TIPO = 'rm_gps'\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES GCI' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_TEMPORAL WHERE TIPO = 'rm_gci'\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES VAS' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_TEMPORAL WHERE TIPO = 'rm_vas'\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES AGENCIAS' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_TEMPORAL WHERE TIPO = 'rm_agencias'\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'FICHA DE CLIENTES' \"NOMBRE\", count(1) \"TOTAL\", '%s' \"PERIODO\" , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_BO_FICHA_CLIENTE \n" +
                "\tUNION \t\n" +
                "\tSELECT 'SUBSIDIOS' \"NOMBRE\", count(1) \"TOTAL\", '%s' \"PERIODO\",\n" +
                "\tTO_CHAR(MIN(TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY'))) \"FECHA INICIAL\",\n" +
                "\tTO_CHAR(MAX(TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY'))) \"FECHA FINAL\"\n" +
                "\tFROM TBCP_BO_RENOVACIONES \n" +
                "\tWHERE EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %d\n" +
                ") W WHERE W.PERIODO = %s",periodo,periodo,mes,periodo);
        return query;
    }

    public static String construir_rf_etl(String periodo)
    {
        periodo = periodoNumerico(periodo);
        // Same month derivation as the RM variant: "202411" gives 11.
        int mes = Integer.parseInt(periodo.substring(4));
        // Placeholders take period, month, period, month, period. SIEBEL and RENOVACIONES
        // ANTICIPADAS carry the requested period as a literal and are filtered only by month of
        // their date column. Anticipated renewals read FECHA_INICIO_TICKET as 'DD/MM/YY HH24:MI'
        // and are limited to values longer than seven characters.
        String query = String.format("SELECT W.NOMBRE, W.TOTAL, W.PERIODO, W.\"FECHA INICIAL\" FECHA_INICIAL, W.\"FECHA FINAL\" FECHA_FINAL\n" +
                "FROM (\n" +
                "\tSELECT 'CARTERA COMERCIAL' \"NOMBRE\", count(1) \"TOTAL\", PERIODO, ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_CARTERA WHERE TIPO = 2\t\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'CARTERA SOPORTE' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_CARTERA WHERE TIPO = 1\n" +
                "\tAND ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES E1' \"NOMBRE\", count(1) \"TOTAL\", PERIODO , ' ' \"FECHA INICIAL\",' ' \"FECHA FINAL\" \n" +
                "\tFROM TBCP_RM_E1 \n" +
                "\tWHERE ESTADO = 1\n" +
                "\tGROUP BY PERIODO\n" +
                "\tUNION\n" +
                "\tSELECT 'SIEBEL' \"NOMBRE\", count(1) \"TOTAL\", '%s' \"PERIODO\",\n" +
                "\tTO_CHAR(MIN(TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY'))) \"FECHA INICIAL\",\n" +
                "\tTO_CHAR(MAX(TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY'))) \"FECHA FINAL\"\n" +
                "\tFROM TBCP_BO_SIEBEL \n" +
                "\tWHERE EXTRACT(month FROM TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY')) = %s\n" +
                "\tUNION\n" +
                "\tSELECT 'RENOVACIONES ANTICIPADAS' \"NOMBRE\", count(1) \"TOTAL\", '%s' \"PERIODO\",\n" +
                "\tTO_CHAR(MIN(TO_DATE(FECHA_INICIO_TICKET, 'DD/MM/YY HH24:MI'))) \"FECHA INICIAL\",\n" +
                "\tTO_CHAR(MAX(TO_DATE(FECHA_INICIO_TICKET, 'DD/MM/YY HH24:MI'))) \"FECHA FINAL\"\n" +
                "\tFROM tbcp_rm_anticipadas \n" +
                "\tWHERE LENGTH(FECHA_INICIO_TICKET)>7\n" +
                "\tAND EXTRACT(month FROM TO_DATE(FECHA_INICIO_TICKET, 'DD/MM/YY HH24:MI')) = %s\n" +
                ") W WHERE W.PERIODO = %s",periodo,mes,periodo,mes,periodo);
        return query;
    }
}

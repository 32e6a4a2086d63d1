/*
 * Holds the SQL text for the commission tables, plus static builders that prepare a
 * PreparedStatement on the caller's Connection, bind its parameters by position and return it
 * inside a ResultadoPrepararInsert. On success the result carries code 0, "OK" and the statement;
 * when preparing or binding throws SQLException it carries code 1, "ERROR", a null statement and
 * the exception text. Apart from construirUsuario, no builder executes anything, so the caller
 * runs the statement and closes it. Deactivation never deletes a row: it sets ESTADO to 0, and the
 * row then drops out of every query here that filters on ESTADO = 1. Several INSERT ... SELECT
 * queries skip ANEXO values already stored in TBCP_RENOVACION_M for the period, so what they
 * insert depends on which builders' statements have already run.
 */
package utils;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Each builder catches only SQLException. A runtime failure therefore reaches the caller instead
 * of becoming a code 1 result. Examples are the NumberFormatException from a malformed period in
 * the month parsing, or a NullPointerException from unboxing a null Double.
 */
public class ConsInsert {
    /**
     * The column list and the placeholders run in the same order, which construirVENTAN follows
     * index by index: 1 to 3 are ANIO, MES and DIA, 20 is PERIODO, 21 ESTADO and 31 KPI. Adding or
     * moving a column means adding or moving a ? and renumbering every later setter in
     * construirVENTAN. Q_TBCP_VENTAN_UP keeps this same order.
     */
    public static final String Q_TBCP_VENTAN = "INSERT INTO TBCP_VENTA_NUEVA(ANIO, MES, DIA, SISTEMA, GERENTE_TB_CONFIRMADO, COORDINADOR_TB_CONFIRMADO, VENDEDOR_TB_CONFIRMADO,"
            + "CODIGO_TP, COD_CLIENTE, CLIENTE, PRODUCTO_TB, ANE_INS, TELEFONO, COD_VENTA, NOMBRE_VENTA,"
            + "SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, TRANSACCION, SEGMENTO, PERIODO, ESTADO, USUARIO, COMENTARIO, EXCEPCION,"
            + "RENOVACION, BASE_PAGO, COMISION, COMISION_A_PAGAR, COMISION_PENDIENTE, ALCANCE_META, KPI"
            + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Uses the same column order as Q_TBCP_VENTAN, followed by the key, so construirUpVENTAN
     * reuses the insert's setter indexes and binds ID at 32. Every listed column is overwritten,
     * so changing one field means passing the row's current values for all the others. That
     * includes ESTADO, since passing 0 or 1 here also decides whether the row stays active.
     */
    public static final String Q_TBCP_VENTAN_UP = "UPDATE TBCP_VENTA_NUEVA SET ANIO=?, MES=?, DIA=?, SISTEMA=?, GERENTE_TB_CONFIRMADO=?, COORDINADOR_TB_CONFIRMADO=?,"
            + " VENDEDOR_TB_CONFIRMADO=?, CODIGO_TP=?, COD_CLIENTE=?, CLIENTE=?, PRODUCTO_TB=?, ANE_INS=?, TELEFONO=?, COD_VENTA=?,"
            + " NOMBRE_VENTA=?, SUM_OF_MONTO_VENTA_USD=?, MAX_OF_MESES_CONTRATO=?, TRANSACCION=?,"
            + " SEGMENTO=?, PERIODO=?, ESTADO=?, USUARIO=?, COMENTARIO=?, EXCEPCION=?, RENOVACION=?, BASE_PAGO=?,"
            + " COMISION=?, COMISION_A_PAGAR=?, COMISION_PENDIENTE=?, ALCANCE_META=?, KPI=? WHERE ID=?";
    
    /**
     * Marks a sale inactive instead of deleting it, so the row and its ID stay in the table.
     * QTBCP_PPVN reads only ESTADO = 1 sales, so a deactivated sale is no longer copied into the
     * pending-payment table.
     */
    public static final String Q_TBCP_VENTAN_DEL = "UPDATE TBCP_VENTA_NUEVA SET ESTADO=0 WHERE ID=?";
    
    /**
     * Copies this period's active sales into TBCP_PEND_PAGO_VENTAS_NUEVAS. The first branch takes
     * sales with COMISION_PENDIENTE above zero; the second takes every sale whose trimmed SEGMENTO
     * is TLV, whatever its pending amount. Each branch has its own PERIODO = ?, so the period is
     * bound twice. UNION drops duplicate rows, and both branches select the same columns including
     * the source ID, so a TLV sale with a pending commission is inserted once. When DIA, MES and
     * ANIO hold numbers, the concatenation has no zero padding: day 5, month 3, year 2024 gives
     * 5/3/2024. ANE_INS fills both NUM_ENLACE and ANEXO.
     */
    public static final String QTBCP_PPVN = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS \n"
            + " (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
            + " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
            + " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,COMISION_PAGADA,COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, PROCESO)\n"
            + " SELECT CODIGO_TP,VENDEDOR_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,GERENTE_TB_CONFIRMADO,SEGMENTO,COD_CLIENTE,CLIENTE,\n"
            + " DIA||'/'||MES||'/'||ANIO FECHA,ANE_INS,NUMERO_ORDEN,TELEFONO,ANE_INS,SISTEMA,TRANSACCION,PRODUCTO_TB,COD_VENTA,NOMBRE_VENTA,MAX_OF_MESES_CONTRATO,\n"
            + " SUM_OF_MONTO_VENTA_USD,' ',EXCEPCION,BASE_PAGO,COMISION,COMISION_A_PAGAR,COMISION_PENDIENTE,PERIODO,1,ID, 0 \n"
            + " FROM tbcp_venta_nueva\n"
            + " WHERE COMISION_PENDIENTE >0 AND ESTADO =1 AND PERIODO = ?\n"
            + " UNION \n"
            + " SELECT CODIGO_TP,VENDEDOR_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,GERENTE_TB_CONFIRMADO,SEGMENTO,COD_CLIENTE,CLIENTE,\n"
            + " DIA||'/'||MES||'/'||ANIO FECHA,ANE_INS,NUMERO_ORDEN,TELEFONO,ANE_INS,SISTEMA,TRANSACCION,PRODUCTO_TB,COD_VENTA,NOMBRE_VENTA,MAX_OF_MESES_CONTRATO,\n"
            + " SUM_OF_MONTO_VENTA_USD,' ',EXCEPCION,BASE_PAGO,COMISION,COMISION_A_PAGAR,COMISION_PENDIENTE,PERIODO,1,ID, 0 \n"
            + " FROM tbcp_venta_nueva\n"
            + " WHERE TRIM(SEGMENTO)='TLV' AND ESTADO =1 AND PERIODO = ?";
    
    /**
     * Copies this period's active fixed renewals with COMISION_PEND above zero into
     * TBCP_PEND_PAGO_RENOV_FIJAS, using a single ? for the period. The three installation and
     * order status columns start as a single space, ESTADO is 1, the source ID becomes REFERENCIA
     * and PROCESO is 0. A renewal deactivated through Q_TBCP_RENO_FI_DEL is not copied.
     */
    public static final String QTBCP_PPRF = "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS  \n"
            + " (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n"
            + " TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,\n"
            + " MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA, PROCESO)\n"
            + "\tSELECT CODIGO_TP,EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,COD_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUMERO_ENLACE,NUMERO_ORDEN,\n"
            + "\tTIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO,VALOR_ANT,VALOR_ACT,DIFERENCIA,COMENTARIO,\n"
            + "\tMONTO_MENS,BASE_PAGO,COMISION_PEND,' ',' ',' ',1,PERIODO,ID, 0\n"
            + "\tFROM TBCP_RENOVACION_F\n"
            + "\tWHERE COMISION_PEND >0 AND ESTADO =1 AND PERIODO = ?";
    
    
    /**
     * Nine placeholders in column order. construirDescuento binds REFERENCIA as a long and leaves
     * ESTADO and PERIODO to the caller. Q_CHURN_NOTAS_DESC inserts into the same table with the
     * same column list.
     */
    public static final String Q_TBCP_DESCUENTO = "INSERT INTO TBCP_CARGA_DESCUENTOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO,"
            + " REFERENCIA, ESTADO, PERIODO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Twenty-six placeholders ending in MENSAJE, ESTADO, PERIODO, which is the order
     * construirRENO_FI binds. Q_RENOVACIONES_F targets the same table and columns but ends in
     * PERIODO, ESTADO, MENSAJE. A caller switching from one statement to the other must reorder
     * its last three values.
     */
    public static final String Q_TBCP_RENO_FI = "INSERT INTO TBCP_RENOVACION_F (CODIGO_TP,EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,COD_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,"
            + "NUMERO_ENLACE,NUMERO_ORDEN,ESTADO_PEDIDO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO,VALOR_ANT,VALOR_ACT,DIFERENCIA,COMENTARIO,"
            + "DOWNGRADE,MONTO_MENS,BASE_PAGO,TOTAL,COMISION_PEND,MENSAJE,ESTADO, PERIODO)"
            + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Repeats Q_TBCP_RENO_FI's column order with ID as the 27th placeholder. Every column is
     * rewritten, so the caller must supply the full current row, ESTADO included.
     */
    public static final String Q_TBCP_RENO_FI_UP = "UPDATE TBCP_RENOVACION_F SET CODIGO_TP=?, EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, COD_CLIENTE=?, "
            + "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUMERO_ENLACE=?, NUMERO_ORDEN=?, ESTADO_PEDIDO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO=?, "
            + "VALOR_ANT=?, VALOR_ACT=?, DIFERENCIA=?, COMENTARIO=?, DOWNGRADE=?, MONTO_MENS=?, BASE_PAGO=?, "
            + "TOTAL=?, COMISION_PEND=?, MENSAJE=?, ESTADO=?,  PERIODO=? WHERE ID=?";
    
    /**
     * Deactivates a fixed renewal by ID. QTBCP_PPRF copies only ESTADO = 1 renewals, so this row
     * is skipped from then on.
     */
    public static final String Q_TBCP_RENO_FI_DEL = "UPDATE TBCP_RENOVACION_F SET ESTADO=0 WHERE ID=?";
    
    /**
     * Uses the same nine-column layout and bind order as Q_TBCP_DESCUENTO and is bound by
     * construirAsegurado. Q_ASEGURADOS_BONOS writes to the same table without REFERENCIA and with
     * PERIODO before ESTADO.
     */
    public static final String Q_TBCP_ASEGURADO = "INSERT INTO TBCP_ASEGURADOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO,"
            + " REFERENCIA, ESTADO, PERIODO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Thirty-four placeholders. Positions 5 to 14 hold the amounts from VENTAS_MES to
     * COMISION_TOTAL, then ESTADO, PERIODO, Comentario, BONO, INGRESOS, EGRESOS and TASA fill 15
     * to 21. Positions 22 to 34 repeat the amount columns with the _Q suffix, ending with BONO_Q,
     * INGRESOS_Q and EGRESOS_Q; TASA has no _Q counterpart.
     */
    public static final String Q_TBCP_RESUMEN_EJECUTIVO = "INSERT INTO TBCP_RESUMEN_EJECUTIVO (CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, VENTAS_MES, RENOVACIONES_F,"
            + "CLAWBACK, DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF,  AJUSTES, R_COMERCIAL, R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO, Comentario, BONO, INGRESOS, EGRESOS, TASA, VENTAS_MES_Q, RENOVACIONES_F_Q, CLAWBACK_Q, DESCUENTOS_Q, COMISIONES_MESES_VN_Q, " +
			"COMISIONES_MESES_RF_Q, AJUSTES_Q, R_COMERCIAL_Q, R_SOPORTE_Q, COMISION_TOTAL_Q, BONO_Q, INGRESOS_Q, EGRESOS_Q )"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * The ARCHIVO column takes the file content as a stream. construirArchivo prepares this
     * statement with generatedColumns, so the new row's ID can be read back after it runs.
     */
    public static final String Q_TBCP_ARCHIVO = "INSERT INTO TBCP_ARCHIVOS (PROCESO, NOMBRE, PERIODO, ARCHIVO, ESTADO, USUARIO) VALUES (?, ?, ?, ?, ?, ?)";
    
    /**
     * Names the key column that prepareStatement is asked to report. After a statement prepared
     * with it runs, getGeneratedKeys returns the new ID. construirArchivo and
     * construirArchivoEstado both pass this same array.
     */
    public static String[] generatedColumns = {"ID"};
    
    /**
     * Staging row for uploaded data: CAMPO1 to CAMPO21 come first, ESTADO is the 22nd placeholder,
     * and CAMPO22 to CAMPO24 follow it. Past 21, the bind index is therefore one higher than the
     * CAMPO number. Q_Select_Insert_venta later reads these rows by ESTADO = 1, the load key in
     * CAMPO21 and the type in CAMPO24.
     */
    public static final String Q_TBCP_BATCH = "INSERT INTO TBCP_BATCH (CAMPO1, CAMPO2, CAMPO3, CAMPO4,CAMPO5,CAMPO6,CAMPO7,CAMPO8,CAMPO9,CAMPO10,CAMPO11,CAMPO12,CAMPO13,CAMPO14,CAMPO15,CAMPO16,CAMPO17,CAMPO18,CAMPO19,CAMPO20,CAMPO21,"
            + " ESTADO,CAMPO22,CAMPO23,CAMPO24) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
    public static final String Q_INDICADORES = "INSERT INTO TBCP_INDICADORES (CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, ESTADO, PERIODO)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Holds file-loaded renewal lines that construirSelect_Insert_sinA, _arsop, _ar and _ar2 read
     * by PERIODO and ESTADO = 1. Those queries parse FECHA with TO_DATE and the mask DD/MM/YYYY,
     * so it must be stored as text such as 05/03/2024. They compare TIPO with codes such as rm_gps
     * or rm_vas, and TIPO also fills TIPO_CLIENTE in TBCP_RENOVACION_M.
     */
    public static final String Q_TEMPORAL = "INSERT INTO TBCP_RM_TEMPORAL (AGENCIA,FECHA,COD_AS400,NOM_CLIENTE,NIT,ANEXO,TELEFONO,MESES_RENOVACION,TK_RENOVACION,COD_SUPLEMENTARIO,SERVICIO_RENOVADO,PERIODO,TIPO,ESTADO, MONTO)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Six placeholders in column order. ESTADO is supplied by the caller, not fixed in the text.
     */
    public static final String Q_Porcentaje = "INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA (AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO)"
            + " VALUES (?, ?, ?, ?, ?, ?)";
    
    public static final String Q_TBCP_PORCENTAJE_EJECUTIVO = "INSERT INTO TBCP_PORCENTAJE_EJECUTIVO (AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO) VALUES (?, ?, ?, ?, ?, ?)";
    
    /**
     * Seven placeholders in column order; IGUAL, DOWNGRADE and MAYOR are the third to fifth
     * values.
     */
    public static final String Q_TBCP_PORCENTAJE_RENOVACION = "INSERT INTO TBCP_PORCENTAJE_RENOVACION (AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, ESTADO)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Portfolio row whose TIPO is fixed to '2' and ESTADO to 1 in the text, leaving nine binds.
     * The renewal queries that join TBCP_RM_CARTERA with RM.TIPO = 2 pick these rows up:
     * construirSelect_Insert_mc, _rf, _ar and _ar2. Of those, _mc also requires CLASE_ASESOR
     * 'AS400' and _rf requires 'NAVEGAPLUS'.
     */
    public static final String Q_TEMP_COMERCIAL = "INSERT INTO TBCP_RM_CARTERA\n" +
"(NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR, NOMBRE_ASESOR, CLASE_ASESOR, COORDINADOR, PERIODO, TIPO, ESTADO)\n" +
"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '2', 1)";
    
    /**
     * Writes the same table with TIPO fixed to '1', the value that construirSelect_Insert_ms, _rfs
     * and _arsop join on. COORDINADOR comes before CLASE_ASESOR here but after it in
     * Q_TEMP_COMERCIAL, so the seventh and eighth values swap between the two statements.
     */
    public static final String Q_TEMP_SOPORTE = "INSERT INTO TBCP_RM_CARTERA\n" +
"(NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR,NOMBRE_ASESOR, COORDINADOR, CLASE_ASESOR, PERIODO, TIPO, ESTADO)\n" +
"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '1', 1)";
    
    /**
     * Uses the same seven-column layout and bind order as Q_SOPORTE_BONOS; only the target table
     * differs.
     */
    public static final String Q_KAM = "INSERT INTO TBCP_KAM (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO, SEGMENTO) VALUES (?, ?, ?, ?, ?, ?, ?)";
    
    public static final String Q_SOPORTE_BONOS = "INSERT INTO TBCP_SOPORTE_BONOS (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO, SEGMENTO) VALUES (?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Thirteen placeholders in column order, ending with ESTADO and PERIODO.
     */
    public static final String Q_COORDINADORES = "INSERT INTO TBCP_COORDINADOR  (CODIGO_TP, COORDINADOR, GERENTE, META, TOTAL_VENTAS, BONO_AUT, KPI,"
            + "CUMPLIMIENTO, TOTAL_BONO, BONO_PAGAR_KPI, TOTAL_PAGAR, ESTADO, PERIODO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Full-row insert into the table that the INSERT ... SELECT builders also fill. A row stored
     * here with ESTADO 1 counts in the ANEXO NOT IN checks of construirSelect_Insert_sin, _ms and
     * _ar for its PERIODO. It also counts in the checks of _sinA and _arsop when its TIPO_CLIENTE
     * is one of their listed codes.
     */
    public static final String Q_RENOVACIONES_M = "INSERT INTO TBCP_RENOVACION_M  (MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO, ID_TIPO_FACT_SUB, ANULADA, \n" +
"ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE, PROMOCION, MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, \n" +
"NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO, UPGRADE, MONTO_RENOVACION, ESTATUS_CONTRATO, COMISION_COMERCIAL, COMISION_SOPORTE, PERIODO, ESTADO, MENSAJE, FECHA, CO_SOPORTE) \n" +
"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Same table and columns as Q_TBCP_RENO_FI, but ending in PERIODO, ESTADO, MENSAJE, so its
     * 24th to 26th values come in a different order.
     */
    public static final String Q_RENOVACIONES_F = "INSERT INTO TBCP_RENOVACION_F  (CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, COD_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUMERO_ENLACE, NUMERO_ORDEN, \n" +
"ESTADO_PEDIDO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, DOWNGRADE, MONTO_MENS, BASE_PAGO, TOTAL, COMISION_PEND, PERIODO, ESTADO, MENSAJE) \n" +
"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Lines staged here feed construirSelect_Insert_E1. That query selects every ESTADO = 1 row
     * without filtering on this table's PERIODO, so lines still active from an earlier period are
     * read as well.
     */
    public static final String Q_RENOVACIONES_E1 = "INSERT INTO TBCP_RM_E1\n" +
"(CODIGO_COMERCIAL, EJECUTIVO_COMERCIAL, CODIGO_SOPORTE, EJECUTIVO_SOPORTE, COD_CLIENTE_AS400, NOMBRE_CLIENTE, NIT,\n" +
"FECHA_TRANSACCION, ANEXO, TELEFONO, TIPO_TRANSACCION, PLAZO_CONTRATO, CUOTA_ACTUAL, CUOTA_NUEVA, TK_EN_BIZFLOW, PERIODO, ESTADO)\n" +
"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * ESTADO is fixed to 1 in the text, leaving seven binds.
     */
    public static final String Q_RENOVACIONES_ANTICIPADAS = "INSERT INTO TBCP_RM_ANTICIPADAS\n" +
"(NUMERO_ENLACE,NOMBRE_CLIENTE,FECHA_INICIO_TICKET,PLAN_FECHA_ANTERIOR,PLAN_ANTERIOR,FECHA_CREACION,PORCENTAJE_PLAZO, ESTADO)\n" +
"VALUES(?,?,?,?,?,?,?,1)";
    
    /**
     * Writes TBCP_ASEGURADOS without REFERENCIA, with PERIODO as the 7th value and ESTADO as the
     * 8th. Q_TBCP_ASEGURADO uses the reverse order for those two.
     */
    public static final String Q_ASEGURADOS_BONOS = "INSERT INTO TBCP_ASEGURADOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO,"
            + " MOTIVO, PERIODO, ESTADO) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Single-column insert. construirArchivoEstado prepares it with generatedColumns, so the new
     * ID is available after execution.
     */
    public static final String Q_TBCP_ESTADO_PROCESO = "INSERT INTO TBCP_ESTADO_PROCESO (ESTADO) VALUES (?)";
    
    /**
     * Moves staged TBCP_BATCH rows into TBCP_VENTA_NUEVA. The ? are, in order, period, status,
     * user, the load key matched against CAMPO21 and the type matched against CAMPO24. Rows whose
     * CAMPO3, CAMPO4, CAMPO5 or CAMPO17 fail is_number, or whose CAMPO18 is neither blank nor a
     * number, are left out without error (a blank CAMPO18 still loads, as before). The select list
     * follows the target columns, not the CAMPO numbering: CAMPO20 goes to COMENTARIO, then
     * CAMPO22 and CAMPO23, and CAMPO21 serves only as a filter. CAMPO14 fills both TELEFONO and
     * NUMERO_ORDEN.
     */
    public static final String Q_Select_Insert_venta = "INSERT INTO TBCP_VENTA_NUEVA (SEGMENTO,CODIGO_TP,ANIO,MES,DIA,SISTEMA,GERENTE_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,VENDEDOR_TB_CONFIRMADO,\n" +
"COD_CLIENTE,CLIENTE,PRODUCTO_TB,ANE_INS,TELEFONO,COD_VENTA,NOMBRE_VENTA,SUM_OF_MONTO_VENTA_USD,MAX_OF_MESES_CONTRATO,TRANSACCION,PERIODO,ESTADO,USUARIO, COMENTARIO, EXCEPCION, RENOVACION, NUMERO_ORDEN, TIPO)\n" +
"SELECT CAMPO1,CAMPO2,to_number(CAMPO3),to_number(CAMPO4),to_number(CAMPO5),CAMPO6,CAMPO7,CAMPO8,CAMPO9,CAMPO10,CAMPO11,CAMPO12,CAMPO13,CAMPO14,CAMPO15,CAMPO16, campo17,to_number(CAMPO18),CAMPO19,to_number(?),to_number(?),?,CAMPO20,CAMPO22,CAMPO23,CAMPO14, CAMPO24  \n" +
"FROM TBCP_BATCH \n" +
"WHERE ESTADO=1 AND CAMPO21 LIKE ? " +
"AND is_number(CAMPO3)= 1 AND is_number(CAMPO4)= 1 AND is_number(CAMPO5)= 1 AND is_number(CAMPO17)= 1 AND (is_number(CAMPO18)= 1 OR TRIM(CAMPO18) IS NULL) AND CAMPO24 = ?";
    
    public static final String Q_productoSin = "INSERT INTO tbcp_prod_sin_comision (CODIGO, NOMBRE, ESTADO) VALUES (?, ?, ?)";
    
    /**
     * Same target and column list as Q_TBCP_DESCUENTO, so rows from either statement land in
     * TBCP_CARGA_DESCUENTOS with the same layout and bind order.
     */
    public static final String Q_CHURN_NOTAS_DESC = "INSERT INTO TBCP_CARGA_DESCUENTOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO , MOTIVO, REFERENCIA, ESTADO, PERIODO) "
            + "VALUES(?,?,?,?,?,?,?,?,?)";
    
    public static final String Q_EJECUTIVO_BAJA = "INSERT INTO TBCP_EJECUTIVO_BAJA (CODIGO_TP, NOMBRE, ESTADO) VALUES(?,?,?)";
    
    /**
     * Twelve placeholders in column order, with ESTADO, USUARIO and PERIODO last.
     */
    public static final String Q_DETALLE_INFO_FACTURAS = "INSERT INTO TBCP_TRANSACCIONES (FECHA,CODIGO_CLIE,NOMBRE_CLIE,ANEXO,TELEFONO,SALDO,NUM_DOC,VALOR,\n" +
"CONTRATO,ESTADO,USUARIO,PERIODO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Full-row insert into the table that QTBCP_PPVN fills by query. Unlike that query, it also
     * sets the three status columns, PAGO_MENSUALIDAD and NUM_FACTURA. It ends with REFERENCIA and
     * ESTADO and does not write PROCESO.
     */
    public static final String Q_MESES_PEND = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS  (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION,\n" +
" NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN,\n" +
" NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA,\n" +
" COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO,\n" +
" REFERENCIA, ESTADO)" +
"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Full-row insert into the table that QTBCP_PPRF fills by query. It ends with ESTADO, PERIODO
     * and REFERENCIA and does not write PROCESO.
     */
    public static final String Q_RENOVACIONESF_PEND = "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN,\n" +
" TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE,\n" +
" ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA)\n" +
"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Prepares the upload of a file into TBCP_ARCHIVOS under a process name, file name, period,
     * status and user. The statement is only prepared and bound here, and the stream is read as
     * the statement needs it. p_file should therefore stay open until the caller has executed the
     * statement; the new ID then comes from getGeneratedKeys.
     */
    public static ResultadoPrepararInsert construirArchivo(String p_proceso, String p_Nombre,
            int p_periodo, int p_estado, InputStream p_file, String p_user, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_ARCHIVO, ConsInsert.generatedColumns);
            stmt.setString(1, p_proceso);
            stmt.setString(2, p_Nombre);
            stmt.setInt(3, p_periodo);
            // The overload without a length reads p_file to its end, so everything left in the
            // stream is stored.
            stmt.setAsciiStream(4, p_file);
            stmt.setInt(5, p_estado);
            stmt.setString(6, p_user);
            // Code 0 means only that preparing and binding worked. The insert itself has not run
            // and can still fail when the caller executes it.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println(ex.toString());
            // On the failure path the message goes to standard output and into the result's last
            // field. The statement is null, so callers must check the code before using it.
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Prepares one TBCP_RESUMEN_EJECUTIVO row from 33 values. The parameters follow the column
     * order of Q_TBCP_RESUMEN_EJECUTIVO, except that ESTADO is not a parameter. The order is: code
     * and three names, then the ten amounts, then period, comment, bonus, income, expense and
     * rate, then thirteen _Q values. Two swapped double arguments still compile and bind without
     * error, so call sites must keep this exact order.
     */
    public static ResultadoPrepararInsert construirRepF(String p_codigo, String p_Nombre,
			String p_co, String p_ge,  double p_sumaVenta, double p_renofaF, double p_clawback,
			double p_cargaDescuento, double pendienteMesesVN, double pendienteMesesRF,  double Ajuste,
            double comercial, double soporte, double TOTAL,int periodo,String comentario, double bono,double ingresos, double egresos, double tasa, double p_sumaVenta_Q, double p_renofaF_Q, double p_clawback_Q,
			double p_cargaDescuento_Q, double pendienteMesesVN_Q, double pendienteMesesRF_Q,  double Ajuste_Q,
            double comercial_Q, double soporte_Q, double TOTAL_Q, double bono_Q,double ingresos_Q, double egresos_Q, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_RESUMEN_EJECUTIVO);
            stmt.setString(1, p_codigo);
            stmt.setString(2, p_Nombre);
            stmt.setString(3, p_co);
            stmt.setString(4, p_ge);
            stmt.setDouble(5, p_sumaVenta);
            stmt.setDouble(6, p_renofaF);
            stmt.setDouble(7, p_clawback);
            stmt.setDouble(8, p_cargaDescuento);
            stmt.setDouble(9, pendienteMesesVN);
            stmt.setDouble(10, pendienteMesesRF);
            stmt.setDouble(11, Ajuste);
            stmt.setDouble(12, comercial);
            stmt.setDouble(13, soporte);
            stmt.setDouble(14, TOTAL);
            // ESTADO is always 1 for a new summary row. From here on each bind index is one higher
            // than the parameter's position, so periodo, the fifteenth value, is bound at 16.
            stmt.setInt(15, 1);
            stmt.setInt(16, periodo);
            stmt.setString(17, comentario);
            stmt.setDouble(18, bono);
            stmt.setDouble(19, ingresos);
            stmt.setDouble(20, egresos);
            stmt.setDouble(21, tasa);
            // From index 22 the _Q values repeat, in the same order, the measures bound at 5 to
            // 14, followed by bono_Q, ingresos_Q and egresos_Q. tasa has no _Q partner.
            stmt.setDouble(22, p_sumaVenta_Q);
            stmt.setDouble(23, p_renofaF_Q);
            stmt.setDouble(24, p_clawback_Q);
            stmt.setDouble(25, p_cargaDescuento_Q);
            stmt.setDouble(26, pendienteMesesVN_Q);
            stmt.setDouble(27, pendienteMesesRF_Q);
            stmt.setDouble(28, Ajuste_Q);
            stmt.setDouble(29, comercial_Q);
            stmt.setDouble(30, soporte_Q);
            stmt.setDouble(31, TOTAL_Q);
            stmt.setDouble(32, bono_Q);
            stmt.setDouble(33, ingresos_Q);
            stmt.setDouble(34, egresos_Q);
            
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }

    }
    
    /**
     * Prepares a one-column TBCP_ESTADO_PROCESO insert for the given state. It asks for the
     * generated ID so the caller can read the new row's key after executing.
     */
    public static ResultadoPrepararInsert construirArchivoEstado(int estado, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_ESTADO_PROCESO, ConsInsert.generatedColumns);
            stmt.setInt(1, estado);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the bulk move of staged TBCP_BATCH rows into TBCP_VENTA_NUEVA for one load, p_id,
     * and one type, p_tipo. The bind order differs from the parameter order. Period and status are
     * bound first, as integers that the query passes through to_number; user, load key and type
     * follow.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_venta(
            String p_tipo, int p_estado, int p_periodo, String p_user, long p_id, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_Select_Insert_venta);
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_estado);
            stmt.setString(3, p_user);
            // The load key is bound as text and compared with LIKE. A decimal long contains no %
            // or _ wildcard, so p_id 42 becomes '42' and matches only a CAMPO21 equal to '42', not
            // '142' or '420'.
            stmt.setString(4, p_id+"");
            stmt.setString(5, p_tipo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares QTBCP_PPVN for one period. Its two ? belong to the two UNION branches, and both get
     * p_periodo, so both branches read the same period.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_PPVN(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(QTBCP_PPVN);
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares an INSERT ... SELECT that copies this month's active subsidy lines from
     * TBCP_BO_RENOVACIONES into TBCP_RENOVACION_M. A line qualifies when its trimmed tax id
     * matches a period-active TBCP_RM_CARTERA entry of TIPO 2 and class AS400. That entry's code
     * becomes the commercial executive, and the support columns are set to '.'. The name and
     * segment come from TBCP_USUARIO_EXTRA through a LEFT JOIN, so a code with no user row still
     * inserts, with null name and segment. The subquery gives one row per distinct tax id and
     * advisor code, so a tax id listed under two codes inserts each matching line once per code.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_mc(
            int p_periodo, Connection conn) {
        // The month is taken from the digits after the fourth, so p_periodo 202403 gives "03" and
        // mes 3. A four-digit period leaves nothing to parse, so Integer.parseInt throws
        // NumberFormatException. A shorter period makes substring throw instead. Both happen
        // before the try and reach the caller.
        String per = p_periodo + "";
        String sub = per.substring(4);
        int mes = Integer.parseInt(sub);
        try {
            // MESES_PEND is 12 minus the rounded months between the previous and current subsidy
            // dates. A subsidy on 15/03/2024 after one on 15/09/2023 gives 12 - 6 = 6. A missing
            // previous date makes MONTHS_BETWEEN null, COALESCE turns that into 0, and the result
            // is 12. CUOTA_MENSUAL adds three plan values, each defaulting to '0', which the
            // database converts to numbers for the addition. Only the month of the subsidy date is
            // compared with mes; the year is not.
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO,  ANEXO, TELEFONO, AGENCIA, \n" +
                "NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE,  MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, \n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA)\n" +
                "SELECT EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) DIA,\n" +
                "BO.\"Lst Sbsdy Dt\" \"FECHA_SUB_ANTERIOR\",\n" +
                "12-COALESCE(ROUND(MONTHS_BETWEEN (TO_DATE(BO.\"Subsidy Dt\",'DD/MM/YYYY'),TO_DATE(BO.\"Lst Sbsdy Dt\",'DD/MM/YYYY'))),0)  \"MESES PEND\",\n" +
                "BO.\"Inv Tp Nm\" \"TIPO_FACTURA_SUBSIDIO\",\n" +
                "BO.\"Sbsdy Tp Nm\" \"TIPO_SUBSIDIO\",\n" +
                "BO.\"Ar Sscrbr Dd\" \"ANEXO\",\n" +
                "BO.\"Msisdn Dd\" \"TELEFONO\",\n" +
                "BO.\"Srl Nmbr\" \"AGENCIA\",\n" +
                "BO.\"Srl Nmbr\" \"NOMBRE_AGENCIA\",\n" +
                "BO.\"Business Unit Nm\" \"TIPO_CLIENTE\",\n" +
                "BO.\"Tax Payer Id\" \"NIT\",\n" +
                "BO.\"Cstmr Cd\" \"NUMERO_CLIENTE\",\n" +
                "BO.\"Nombre Cliente\" \"NOMBRE_CLIENTE\",\n" +
                "BO.\"Prmtn Mnths\" \"MESES_PROMOCION\",\n" +
                "BO.\"Pd Voice Cd\" COD_PLAN_VOZ,\n" +
                "BO.\"Pd Voice Nm\" PLAN_VOZ,\n" +
                "COALESCE(BO.\"Pd Voice Prog Valor1\",'0') + COALESCE(BO.\"Plan DATA Programado.Pd Val\",'0') + COALESCE(BO.\"Pd SMS Prog Valor\",'0') CUOTA_MENSUAL,\n" +
                "'.' COD_EJECUTIVO_SOPORTE,\n" +
                "'.' NOM_EJECUTIVO_SOPORTE,\n" +
                "RM.TP_CODE COD_EJECUTIVO_COMERCIAL,\n" +
                "UE.NOMBRE EJE_COM_CONFIRMADO,\n" +
                "UE.SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "BO.\"Subsidy Dt\" \"FECHA\"\n" +
                "FROM TBCP_BO_RENOVACIONES BO\n" +
                "INNER JOIN \n" +
                "\t(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 2\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\tAND RM.CLASE_ASESOR ='AS400'\n" +
                "\t) RM\n" +
                "ON TRIM(BO.\"Tax Payer Id\") = RM.NIT_CLIENTE\n" +
                "AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = ? \n" +
                "AND BO.ESTADO = 1\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON RM.TP_CODE = UE.CODIGO_TP");
            // Binds follow the text order of the ?: the PERIODO value in the select list, then the
            // subquery's RM.PERIODO, then the month in the join condition.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, mes);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares an INSERT ... SELECT from TBCP_BO_SIEBEL into TBCP_RENOVACION_F. A row qualifies
     * when its NIT matches a period-active TBCP_RM_CARTERA entry of TIPO 2 and class NAVEGAPLUS,
     * and its SSL F. Hist Lib date falls in the period's month. TBCP_BO_SIEBEL itself is not
     * filtered on ESTADO. The join to TBCP_USUARIO_EXTRA is an inner join, so a row whose advisor
     * code has no user entry is dropped, and the segment comes from that entry. The portfolio NIT
     * is trimmed but BO.NIT is compared as stored.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_rf(
            int p_periodo, Connection conn) {
        // Uses the same month extraction as construirSelect_Insert_mc: 202410 yields 10.
        String per = p_periodo + "";
        String sub = per.substring(4);
        int mes = Integer.parseInt(sub);
        try {
            // The line starting with -- is an SQL comment that ends at its newline, so the INNER
            // JOIN on the next line is still part of the statement. Without that newline, the rest
            // of the query would become part of the comment.
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO TBCP_RENOVACION_F (FECHA_TRANSACCION,ESTADO_PEDIDO,COD_CLIENTE,NOMBRE_CLIENTE,EJECUTIVO,COORDINADOR,\n" +
                "GERENTE, NUMERO_ORDEN, TIPO_TRANSACCION, NUMERO_ENLACE, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, CODIGO_TP, SEGMENTO, PERIODO, ESTADO)\n" +
                "SELECT \"SSL F. Hist Lib\" FECHA_TRANSACCION, \"Ped. Estatus\" ESTADO_PEDIDO,\"Codigo Cliente NAF\" COD_CLIENTE,\n" +
                "\"Nombre Cliente\" NOMBRE_CLIENTE, \"Sales Executive\" EJECUTIVO, \"Sales Coordinator\" COORDINADOR, \"Sales Manager\" GERENTE,\n" +
                "\"SSL No.Ticket\" NUMERO_ORDEN,\"PD Proceso\" TIPO_TRANSACCION, \"PDA No Enlace NAF\" NUMERO_ENLACE, \n" +
                "\"PD Producto\" NOMBRE_PRODUCTO, \"PDA Meses Contrato\" PLAZO, \"Valor Ant USD\" VALOR_ANT, \"Valor Act USD\" VALOR_ACT,\n" +
                "\"Dif USD\" DIFERENCIA, RM.TP_CODE, UE.SEGMENTO, ?, 1\n" +
                "FROM TBCP_BO_SIEBEL BO\n" +
                "--WHERE  EXTRACT(month FROM TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY')) = 10\n" +
                "INNER JOIN \n" +
                "\t(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 2\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\tAND CLASE_ASESOR ='NAVEGAPLUS'\n" +
                "\t) RM\n" +
                "ON RM.NIT_CLIENTE = BO.NIT\n" +
                "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON TRIM(UE.CODIGO_TP) = RM.TP_CODE\n" +
                "AND EXTRACT(month FROM TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY')) = ?\n");
            // Binds in text order: select-list period, subquery period, then the month.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, mes);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the counterpart of construirSelect_Insert_rf for clients found through TIPO 1
     * portfolio entries. It joins the TIPO 1 entries of the period and writes the literal segment
     * 'NO EN CARTERA'. It drops any NIT that also has a TIPO 2 NAVEGAPLUS entry in the period,
     * which is the set construirSelect_Insert_rf matches. If that exclusion list held a null
     * NIT_CLIENTE, NOT IN would be unknown for every row and nothing would be inserted.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_rfs(
            int p_periodo, Connection conn) {
        String per = p_periodo + "";
        String sub = per.substring(4);
        int mes = Integer.parseInt(sub);
        try {
            // The class filter in the first subquery sits inside an SQL comment, so TIPO 1 entries
            // of any CLASE_ASESOR match. The class condition applies only in the NOT IN subquery.
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO TBCP_RENOVACION_F (FECHA_TRANSACCION,ESTADO_PEDIDO,COD_CLIENTE,NOMBRE_CLIENTE,EJECUTIVO,COORDINADOR,\n" +
                "GERENTE, NUMERO_ORDEN, TIPO_TRANSACCION, NUMERO_ENLACE, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, CODIGO_TP, SEGMENTO, PERIODO, ESTADO)\n" +
                "SELECT \"SSL F. Hist Lib\" FECHA_TRANSACCION, \"Ped. Estatus\" ESTADO_PEDIDO,\"Codigo Cliente NAF\" COD_CLIENTE,\n" +
                "\"Nombre Cliente\" NOMBRE_CLIENTE, \"Sales Executive\" EJECUTIVO, \"Sales Coordinator\" COORDINADOR, \"Sales Manager\" GERENTE,\n" +
                "\"SSL No.Ticket\" NUMERO_ORDEN,\"PD Proceso\" TIPO_TRANSACCION, \"PDA No Enlace NAF\" NUMERO_ENLACE, \n" +
                "\"PD Producto\" NOMBRE_PRODUCTO, \"PDA Meses Contrato\" PLAZO, \"Valor Ant USD\" VALOR_ANT, \"Valor Act USD\" VALOR_ACT,\n" +
                "\"Dif USD\" DIFERENCIA, RM.TP_CODE, 'NO EN CARTERA', ?, 1\n" +
                "FROM TBCP_BO_SIEBEL BO\n" +
                "--WHERE  EXTRACT(month FROM TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY')) = 10\n" +
                "INNER JOIN \n" +
                "\t(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 1\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t--AND CLASE_ASESOR ='NAVEGAPLUS'\n" +
                "\t) RM\n" +
                "ON RM.NIT_CLIENTE = BO.NIT\n" +
                "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON TRIM(UE.CODIGO_TP) = RM.TP_CODE\n" +
                "AND EXTRACT(month FROM TO_DATE(\"SSL F. Hist Lib\", 'DD/MM/YYYY')) = ?\n" +
                "AND BO.NIT NOT IN (SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\"\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 2\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\tAND CLASE_ASESOR ='NAVEGAPLUS'\n" +
                ")");
            // Four binds in text order: select-list period, first subquery period, month, then the
            // NOT IN subquery's period.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, mes);
            stmt.setInt(4, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the catch-all insert for this month's active subsidy lines whose ANEXO is not yet
     * active in TBCP_RENOVACION_M for the period. Every executive and segment column is filled
     * with 'NO ESTA EN CARTERA'. The exclusion reads rows already stored, so it leaves out only
     * lines inserted before this statement runs, for example by construirSelect_Insert_mc and _ms.
     * Run first, it takes every line of the month. MESES_PEND is computed as in
     * construirSelect_Insert_mc.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_sin(
            int p_periodo, Connection conn) {
        String per = p_periodo + "";
        String sub = per.substring(4);
        int mes = Integer.parseInt(sub);
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO,  ANEXO, TELEFONO, AGENCIA, \n" +
                "NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE,  MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, \n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA)\n" +
                "SELECT EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) DIA,\n" +
                "BO.\"Lst Sbsdy Dt\" \"FECHA_SUB_ANTERIOR\",\n" +
                "12-COALESCE(ROUND(MONTHS_BETWEEN (TO_DATE(BO.\"Subsidy Dt\",'DD/MM/YYYY'),TO_DATE(BO.\"Lst Sbsdy Dt\",'DD/MM/YYYY'))),0)  \"MESES PEND\",\n" +
                "BO.\"Inv Tp Nm\" \"TIPO_FACTURA_SUBSIDIO\",\n" +
                "BO.\"Sbsdy Tp Nm\" \"TIPO_SUBSIDIO\",\n" +
                "BO.\"Ar Sscrbr Dd\" \"ANEXO\",\n" +
                "BO.\"Msisdn Dd\" \"TELEFONO\",\n" +
                "BO.\"Srl Nmbr\" \"AGENCIA\",\n" +
                "BO.\"Srl Nmbr\" \"NOMBRE_AGENCIA\",\n" +
                "BO.\"Business Unit Nm\" \"TIPO_CLIENTE\",\n" +
                "BO.\"Tax Payer Id\" \"NIT\",\n" +
                "BO.\"Cstmr Cd\" \"NUMERO_CLIENTE\",\n" +
                "BO.\"Nombre Cliente\" \"NOMBRE_CLIENTE\",\n" +
                "BO.\"Prmtn Mnths\" \"MESES_PROMOCION\",\n" +
                "BO.\"Pd Voice Cd\" COD_PLAN_VOZ,\n" +
                "BO.\"Pd Voice Nm\" PLAN_VOZ,\n" +
                "COALESCE(BO.\"Pd Voice Prog Valor1\",'0') + COALESCE(BO.\"Plan SMS Programado.Pd Val\",'0') + COALESCE(BO.\"Pd SMS Prog Valor\",'0') CUOTA_MENSUAL,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' NOM_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_COMERCIAL,\n" +
                "'NO ESTA EN CARTERA' EJE_COM_CONFIRMADO,\n" +
                "'NO ESTA EN CARTERA' SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "BO.\"Subsidy Dt\" \"FECHA\"\n" +
                "FROM TBCP_BO_RENOVACIONES BO\n" +
                "WHERE BO.ESTADO = 1\n" +
                "AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = ?\t\n" +
                "AND BO.\"Ar Sscrbr Dd\" NOT IN (SELECT ANEXO FROM TBCP_RENOVACION_M WHERE PERIODO = ? AND ESTADO =1)\n" +
                "\t");
            // The month is the second bind here because this query has no portfolio subquery:
            // select-list period, month, then the NOT IN period.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, mes);
            stmt.setInt(3, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the insert of file-loaded lines from TBCP_RM_TEMPORAL for the period. A line is
     * skipped only when its ANEXO is already active in TBCP_RENOVACION_M with one of the five
     * listed TIPO_CLIENTE codes; stored lines with any other TIPO_CLIENTE do not block it. The
     * monthly fee is MBF_Q from TBCP_BO_FICHA_CLIENTE matched on ANE_INS, so a line with no client
     * record there is dropped by the inner join. MESES_PEND is fixed at 0, TIPO_CLIENTE takes the
     * line's TIPO, and ARCHIVO is marked 'ARCHIVO'.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_sinA(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, MESES_PROMOCION, MESES_PEND, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, NIT, NOMBRE_CLIENTE,\n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA, TIPO_CLIENTE,ARCHIVO)\n" +
                "SELECT \n" +
                "EXTRACT(month FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) DIA,\n" +
                "RM.MESES_RENOVACION MESES_PROMOCION,\n" +
                "0 MESES_PEND,\n" +
                "RM.ANEXO, RM.TELEFONO,RM.AGENCIA,\n" +
                "RM.AGENCIA NOMBRE_AGENCIA,\n" +
                "RM.NIT, RM.NOM_CLIENTE,\n" +
                "BO.MBF_Q CUOTA_MENSUAL,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' NOM_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_COMERCIAL,\n" +
                "'NO ESTA EN CARTERA' EJE_COM_CONFIRMADO,\n" +
                "'NO ESTA EN CARTERA' SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "RM.FECHA,\n" +
                "RM.TIPO,\n" +
                "'ARCHIVO'\n" +
                "FROM TBCP_RM_TEMPORAL RM\n" +
                "INNER JOIN TBCP_BO_FICHA_CLIENTE BO\n" +
                "ON BO.ANE_INS = RM.ANEXO\n" +
                "WHERE RM.ESTADO =1\n" +
                "AND RM.PERIODO = ?\n" +
                "AND RM.ANEXO NOT IN (SELECT ANEXO FROM TBCP_RENOVACION_M RR WHERE ESTADO = 1 AND PERIODO = ?\n" +
                "AND RR.TIPO_CLIENTE IN  ('rm_gps', 'rm_gci', 'rm_vas', 'rm_agencias','rm_menor'))");
            // All three placeholders take the period: the select list, RM.PERIODO and the NOT IN
            // subquery.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the insert of this month's active subsidy lines whose tax id matches a
     * period-active TIPO 1 portfolio entry. That entry's code is written as the support executive,
     * and the commercial columns get 'NO ESTA EN CARTERA'. Lines whose ANEXO is already active in
     * TBCP_RENOVACION_M for the period are skipped. So if construirSelect_Insert_mc's statement
     * ran first, a line it inserted through a TIPO 2 match is not added again. The user lookup is
     * a LEFT JOIN, so an unknown code keeps the line with null name and segment.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_ms(
            int p_periodo, Connection conn) {
        String per = p_periodo + "";
        String sub = per.substring(4);
        int mes = Integer.parseInt(sub);
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO,  ANEXO, TELEFONO, AGENCIA, \n" +
                "NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE,  MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, \n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA)\n" +
                "SELECT EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) DIA,\n" +
                "BO.\"Lst Sbsdy Dt\" \"FECHA_SUB_ANTERIOR\",\n" +
                "12-COALESCE(ROUND(MONTHS_BETWEEN (TO_DATE(BO.\"Subsidy Dt\",'DD/MM/YYYY'),TO_DATE(BO.\"Lst Sbsdy Dt\",'DD/MM/YYYY'))),0)  \"MESES PEND\",\n" +
                "BO.\"Inv Tp Nm\" \"TIPO_FACTURA_SUBSIDIO\",\n" +
                "BO.\"Sbsdy Tp Nm\" \"TIPO_SUBSIDIO\",\n" +
                "BO.\"Ar Sscrbr Dd\" \"ANEXO\",\n" +
                "BO.\"Msisdn Dd\" \"TELEFONO\",\n" +
                "BO.\"Srl Nmbr\" \"AGENCIA\",\n" +
                "BO.\"Srl Nmbr\" \"NOMBRE_AGENCIA\",\n" +
                "BO.\"Business Unit Nm\" \"TIPO_CLIENTE\",\n" +
                "BO.\"Tax Payer Id\" \"NIT\",\n" +
                "BO.\"Cstmr Cd\" \"NUMERO_CLIENTE\",\n" +
                "BO.\"Nombre Cliente\" \"NOMBRE_CLIENTE\",\n" +
                "BO.\"Prmtn Mnths\" \"MESES_PROMOCION\",\n" +
                "BO.\"Pd Voice Cd\" COD_PLAN_VOZ,\n" +
                "BO.\"Pd Voice Nm\" PLAN_VOZ,\n" +
                "COALESCE(BO.\"Pd Voice Prog Valor1\",'0') + COALESCE(BO.\"Plan SMS Programado.Pd Val\",'0') + COALESCE(BO.\"Pd SMS Prog Valor\",'0') CUOTA_MENSUAL,\n" +
                "RM.TP_CODE COD_EJECUTIVO_SOPORTE,\n" +
                "UE.NOMBRE NOM_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_COMERCIAL,\n" +
                "'NO ESTA EN CARTERA' EJE_COM_CONFIRMADO,\n" +
                "UE.SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "BO.\"Subsidy Dt\" \"FECHA\"\n" +
                "FROM TBCP_BO_RENOVACIONES BO\n" +
                "INNER JOIN \n" +
                "\t(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 1\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t) RM\n" +
                "ON TRIM(BO.\"Tax Payer Id\") = RM.NIT_CLIENTE\n" +
                "AND BO.ESTADO = 1\n" +
                "AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = ? \n" +
                "AND BO.\"Ar Sscrbr Dd\" NOT IN (SELECT ANEXO FROM TBCP_RENOVACION_M WHERE PERIODO = ? AND ESTADO =1) LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON RM.TP_CODE = UE.CODIGO_TP\n");
            // Four binds: select-list period, portfolio period, month, then the NOT IN period.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, mes);
            stmt.setInt(4, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the insert of file-loaded lines whose NIT matches a period-active TIPO 1 portfolio
     * entry. That entry is recorded as the support executive, and the commercial columns get 'NO
     * ESTA EN CARTERA'. The fee is the database function obtener_monto applied to MBF_Q and the
     * renewal months. The period, ESTADO and NOT IN conditions sit in the ON clause of the inner
     * join with TBCP_BO_FICHA_CLIENTE, where they filter exactly as a WHERE would. A line already
     * active for the period with one of the five listed TIPO_CLIENTE codes is skipped.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_arsop(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, MESES_PROMOCION, MESES_PEND, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, NIT, NOMBRE_CLIENTE,\n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA, TIPO_CLIENTE,ARCHIVO )\n" +
                "SELECT \n" +
                "EXTRACT(month FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) DIA,\n" +
                "RM.MESES_RENOVACION MESES_PROMOCION,\n" +
                "0 MESES_PEND,\n" +
                "RM.ANEXO, RM.TELEFONO,RM.AGENCIA,\n" +
                "RM.AGENCIA NOMBRE_AGENCIA,\n" +
                "RM.NIT, RM.NOM_CLIENTE,\n" +
                "obtener_monto(BO.MBF_Q,RM.MESES_RENOVACION) CUOTA_MENSUAL,\n" +
                "CC.TP_CODE COD_EJECUTIVO_SOPORTE,\n" +
                "UE.NOMBRE NOM_EJECUTIVO_SOPORTE,\n" +
                "'NO ESTA EN CARTERA' COD_EJECUTIVO_COMERCIAL,\n" +
                "'NO ESTA EN CARTERA' EJE_COM_CONFIRMADO,\n" +
                "UE.SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "RM.FECHA,\n" +
                "RM.TIPO, \n" +
                "'ARCHIVO'\n" +
                "FROM TBCP_RM_TEMPORAL RM\n" +
                "INNER JOIN (SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 1\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t) CC\n" +
                "ON RM.NIT = CC.NIT_CLIENTE\n" +
                "INNER JOIN TBCP_BO_FICHA_CLIENTE BO\n" +
                "ON BO.ANE_INS = RM.ANEXO\n" +
                "AND RM.ESTADO =1\n" +
                "AND RM.PERIODO = ?\n" +
                "AND RM.ANEXO NOT IN (SELECT ANEXO FROM TBCP_RENOVACION_M RR WHERE ESTADO = 1 AND PERIODO = ?\n" +
                "AND RR.TIPO_CLIENTE IN  ('rm_gps', 'rm_vas', 'rm_gci', 'rm_agencias','rm_menor'))\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON CC.TP_CODE = UE.CODIGO_TP");
            // Four binds, all the period: select list, portfolio subquery, RM.PERIODO, then the
            // NOT IN subquery.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, p_periodo);
            stmt.setInt(4, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the copy of active TBCP_RM_E1 lines into TBCP_RENOVACION_F, matched by NIT to
     * period-active portfolio entries of either TIPO, since the subquery has no TIPO filter. The
     * inner join to TBCP_USUARIO_EXTRA drops lines whose advisor code has no user row. The
     * coordinator is found through that user's IDCOORDINADOR, and the manager through the
     * coordinator's own IDCOORDINADOR. Both lookups are LEFT JOINs, so a broken chain leaves null
     * names instead of losing the line.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_E1(
            int p_periodo, Connection conn) {
        try {
            // DIFERENCIA is CUOTA_ACTUAL minus CUOTA_NUEVA: a fee going from 50 to 35 records 15,
            // and a fee increase gives a negative value. TELEFONO goes to NUMERO_ORDEN and ANEXO
            // to NUMERO_ENLACE. TIPO_TRANSACCION also fills NOMBRE_PRODUCTO, and ESTADO_PEDIDO is
            // fixed to 'Complete'.
            PreparedStatement stmt = conn.prepareStatement(
                 "INSERT INTO TBCP_RENOVACION_F (FECHA_TRANSACCION,COD_CLIENTE,NOMBRE_CLIENTE,NUMERO_ORDEN,TIPO_TRANSACCION,\n" +
                "NUMERO_ENLACE,NOMBRE_PRODUCTO,PLAZO,VALOR_ANT,VALOR_ACT, DIFERENCIA, CODIGO_TP, EJECUTIVO, COORDINADOR,\n" +
                "GERENTE,SEGMENTO,PERIODO,ESTADO,ESTADO_PEDIDO)\n" +
                "SELECT EE.FECHA_TRANSACCION, EE.COD_CLIENTE_AS400 COD_CLIENTE, EE.NOMBRE_CLIENTE,\n" +
                "EE.TELEFONO NUMERO_ORDEN, EE.TIPO_TRANSACCION, EE.ANEXO NUMERO_ENLACE, EE.TIPO_TRANSACCION NOMBRE_PRODUCTO,\n" +
                "EE.PLAZO_CONTRATO PLAZO, EE.CUOTA_ACTUAL VALOR_ANT, EE.CUOTA_NUEVA VALOR_ACT, \n" +
                "(EE.CUOTA_ACTUAL-EE.CUOTA_NUEVA) DIFERENCIA, RM.TP_CODE CODIGO_TP, UE.NOMBRE EJECUTIVO,UE2.NOMBRE COORDINADOR, \n" +
                "UE3.NOMBRE GERENTE, UE.SEGMENTO, ? PERIODO, 1 ESTADO, 'Complete' ESTADO_PEDIDO\n" +
                "FROM TBCP_RM_E1 EE\n" +
                "INNER JOIN \n" +
                "\t(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t) RM\n" +
                "ON RM.NIT_CLIENTE = EE.NIT\n" +
                "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON RM.TP_CODE = UE.CODIGO_TP\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" +
                "ON UE.IDCOORDINADOR = UE2.IDUSUARIO\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE3\n" +
                "ON UE2.IDCOORDINADOR = UE3.IDUSUARIO" + "\n" +
                "WHERE EE.ESTADO = 1 ");
            // The first ? is the select-list period; the second is the portfolio period.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the insert of file-loaded lines of types rm_gps, rm_gci, rm_agencias and rm_menor
     * whose NIT matches a period-active TIPO 2 portfolio entry. That entry is recorded as the
     * commercial executive, and support gets '.'. The subsidy type and invoice subsidy type are
     * fixed retention literals, and FECHA_SUB_ANTERIOR is a single space. Any ANEXO already active
     * in TBCP_RENOVACION_M for the period blocks the line, whatever its TIPO_CLIENTE. rm_vas lines
     * are selected by construirSelect_Insert_ar2.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_ar(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, MESES_PROMOCION, MESES_PEND, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, NIT, NOMBRE_CLIENTE,\n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA, TIPO_CLIENTE,FECHA_SUB_ANTERIOR,TIPO_SUBSIDIO,TIPO_FACT_SUBSIDIO,ARCHIVO)\n" +
                "SELECT \n" +
                "EXTRACT(month FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) DIA,\n" +
                "RM.MESES_RENOVACION MESES_PROMOCION,\n" +
                "0 MESES_PEND,\n" +
                "RM.ANEXO, RM.TELEFONO,RM.AGENCIA,\n" +
                "RM.AGENCIA NOMBRE_AGENCIA,\n" +
                "RM.NIT, RM.NOM_CLIENTE,\n" +
                "obtener_monto(BO.MBF_Q,RM.MESES_RENOVACION) CUOTA_MENSUAL,\n" +
                "'.' COD_EJECUTIVO_SOPORTE,\n" +
                "'.' NOM_EJECUTIVO_SOPORTE,\n" +
                "CC.TP_CODE COD_EJECUTIVO_COMERCIAL,\n" +
                "UE.NOMBRE EJE_COM_CONFIRMADO,\n" +
                "UE.SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "RM.FECHA,\n" +
                "RM.TIPO,\n" +
                "' ' FECHA_SUB_ANTERIOR,\n" +
                "'RETENTION' TIPO_SUBSIDIO,\n" +
                "'RTE FACTURA RETENCION SUBSIDIADO' TIPO_FACT_SUBSIDIO,\n" +
                "'ARCHIVO'\n" +
                "FROM TBCP_RM_TEMPORAL RM\n" +
                "INNER JOIN (SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 2\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t) CC\n" +
                "ON RM.NIT = CC.NIT_CLIENTE\n" +
                "\n" +
                "INNER JOIN TBCP_BO_FICHA_CLIENTE BO\n" +
                "ON BO.ANE_INS = RM.ANEXO\n" +
                "AND RM.ESTADO =1\n" +
                "AND RM.PERIODO = ? \n" +
                "AND RM.TIPO IN  ('rm_gps', 'rm_gci', 'rm_agencias','rm_menor')\n" +
                "AND RM.ANEXO NOT IN (SELECT ANEXO FROM TBCP_RENOVACION_M RR WHERE ESTADO = 1 AND PERIODO = ?)\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON CC.TP_CODE = UE.CODIGO_TP");
            // Four period binds: select list, portfolio subquery, RM.PERIODO, then the NOT IN
            // subquery.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, p_periodo);
            stmt.setInt(4, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Builds the same insert as construirSelect_Insert_ar, restricted to rm_vas lines and without
     * the NOT IN condition. It does not look at what TBCP_RENOVACION_M already holds for the
     * period, so each execution adds the matching lines again.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_ar2(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
               "INSERT INTO COMISIONGT.TBCP_RENOVACION_M (\n" +
                "MES, DIA, MESES_PROMOCION, MESES_PEND, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, NIT, NOMBRE_CLIENTE,\n" +
                "CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO,  \n" +
                "PERIODO, ESTADO, FECHA, TIPO_CLIENTE,FECHA_SUB_ANTERIOR,TIPO_SUBSIDIO,TIPO_FACT_SUBSIDIO,ARCHIVO)\n" +
                "SELECT \n" +
                "EXTRACT(month FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) MES,\n" +
                "EXTRACT(DAY FROM TO_DATE(RM.FECHA, 'DD/MM/YYYY')) DIA,\n" +
                "RM.MESES_RENOVACION MESES_PROMOCION,\n" +
                "0 MESES_PEND,\n" +
                "RM.ANEXO, RM.TELEFONO,RM.AGENCIA,\n" +
                "RM.AGENCIA NOMBRE_AGENCIA,\n" +
                "RM.NIT, RM.NOM_CLIENTE,\n" +
                "obtener_monto(BO.MBF_Q,RM.MESES_RENOVACION) CUOTA_MENSUAL,\n" +
                "'.' COD_EJECUTIVO_SOPORTE,\n" +
                "'.' NOM_EJECUTIVO_SOPORTE,\n" +
                "CC.TP_CODE COD_EJECUTIVO_COMERCIAL,\n" +
                "UE.NOMBRE EJE_COM_CONFIRMADO,\n" +
                "UE.SEGMENTO,\n" +
                "? PERIODO,\n" +
                "1 ESTADO,\n" +
                "RM.FECHA,\n" +
                "RM.TIPO,\n" +
                "' ' FECHA_SUB_ANTERIOR,\n" +
                "'RETENTION' TIPO_SUBSIDIO,\n" +
                "'RTE FACTURA RETENCION SUBSIDIADO' TIPO_FACT_SUBSIDIO,\n" +
                "'ARCHIVO'\n" +
                "FROM TBCP_RM_TEMPORAL RM\n" +
                "INNER JOIN (SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
                "\tFROM TBCP_RM_CARTERA RM\n" +
                "\tWHERE RM.ESTADO = 1\n" +
                "\tAND RM.TIPO = 2\n" +
                "\tAND RM.PERIODO = ?\n" +
                "\t) CC\n" +
                "ON RM.NIT = CC.NIT_CLIENTE\n" +
                "\n" +
                "INNER JOIN TBCP_BO_FICHA_CLIENTE BO\n" +
                "ON BO.ANE_INS = RM.ANEXO\n" +
                "AND RM.ESTADO =1\n" +
                "AND RM.PERIODO = ? \n" +
                "AND RM.TIPO IN  ('rm_vas')\n" +
                "LEFT JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON CC.TP_CODE = UE.CODIGO_TP");
            // Three period binds, one fewer than construirSelect_Insert_ar because there is no
            // exclusion subquery.
            stmt.setInt(1, p_periodo);
            stmt.setInt(2, p_periodo);
            stmt.setInt(3, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Binds the only ? of QTBCP_PPRF, which has a single branch, unlike QTBCP_PPVN.
     */
    public static ResultadoPrepararInsert construirSelect_Insert_PPRF(
            int p_periodo, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(QTBCP_PPRF);
            stmt.setInt(1, p_periodo);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares one TBCP_CARGA_DESCUENTOS row, with the arguments bound in column order. MONTO is
     * stored exactly as given, with no sign handling here, so any sign convention rests with the
     * caller.
     */
    public static ResultadoPrepararInsert construirDescuento(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR,
            String GERENTE, double MONTO, String MOTIVO, long REFERENCIA, int ESTADO, int PERIODO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_DESCUENTO);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setLong(7, REFERENCIA);
            stmt.setInt(8, ESTADO);
            stmt.setInt(9, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares one TBCP_RENOVACION_F row for Q_TBCP_RENO_FI. CODIGO_TP, COD_CLIENTE, NUMERO_ORDEN,
     * PLAZO and the three value columns are taken as int. VALOR_ANT, VALOR_ACT and DIFERENCIA
     * therefore cannot carry fractions, while TOTAL is passed as text.
     */
    public static ResultadoPrepararInsert construirRENO_FI(int CODIGO_TP, String EJECUTIVO, String COORDINADOR,
            String GERENTE, String SEGMENTO, int COD_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION,
            String NUMERO_ENLACE, int NUMERO_ORDEN, String ESTADO_PEDIDO, String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO, int PLAZO, int VALOR_ANT, int VALOR_ACT,
            int DIFERENCIA, String COMENTARIO, String DOWNGRADE, double MONTO_MENS,
            double BASE_PAGO, String TOTAL, double COMISION_PEND, String MENSAJE,
            int ESTADO, int PERIODO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_RENO_FI);
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setInt(6, COD_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            stmt.setString(8, FECHA_TRANSACCION);
            stmt.setString(9, NUMERO_ENLACE);
            stmt.setInt(10, NUMERO_ORDEN);
            stmt.setString(11, ESTADO_PEDIDO);
            stmt.setString(12, TIPO_TRANSACCION);
            stmt.setString(13, NOMBRE_PRODUCTO);
            stmt.setInt(14, PLAZO);
            stmt.setInt(15, VALOR_ANT);
            stmt.setInt(16, VALOR_ACT);
            stmt.setInt(17, DIFERENCIA);
            stmt.setString(18, COMENTARIO);
            stmt.setString(19, DOWNGRADE);
            stmt.setDouble(20, MONTO_MENS);
            stmt.setDouble(21, BASE_PAGO);
            stmt.setString(22, TOTAL);
            stmt.setDouble(23, COMISION_PEND);
            stmt.setString(24, MENSAJE);
            // ESTADO and then PERIODO, the order Q_TBCP_RENO_FI ends with; Q_RENOVACIONES_F would
            // need these two reversed.
            stmt.setInt(25, ESTADO);
            stmt.setInt(26, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    
    /**
     * Prepares the full rewrite of one TBCP_RENOVACION_F row by ID. It takes the same argument
     * order and types as construirRENO_FI, with ID last. Passing ESTADO 0 deactivates the row just
     * as construirDelRENO_FI does, while also overwriting the other columns.
     */
    public static ResultadoPrepararInsert construirUpRENO_FI(int CODIGO_TP, String EJECUTIVO, String COORDINADOR,
            String GERENTE, String SEGMENTO, int COD_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION,
            String NUMERO_ENLACE, int NUMERO_ORDEN, String ESTADO_PEDIDO, String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO, int PLAZO, int VALOR_ANT, int VALOR_ACT,
            int DIFERENCIA, String COMENTARIO, String DOWNGRADE, double MONTO_MENS,
            double BASE_PAGO, String TOTAL, double COMISION_PEND, String MENSAJE,
            int ESTADO, int PERIODO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_RENO_FI_UP);
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setInt(6, COD_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            stmt.setString(8, FECHA_TRANSACCION);
            stmt.setString(9, NUMERO_ENLACE);
            // Three setters share this line; indexes 10 to 12 still follow the column order
            // NUMERO_ORDEN, ESTADO_PEDIDO, TIPO_TRANSACCION.
            stmt.setInt(10, NUMERO_ORDEN); stmt.setString(11, ESTADO_PEDIDO); stmt.setString(12, TIPO_TRANSACCION);
            stmt.setString(13, NOMBRE_PRODUCTO);
            stmt.setInt(14, PLAZO);
            stmt.setInt(15, VALOR_ANT);
            stmt.setInt(16, VALOR_ACT);
            stmt.setInt(17, DIFERENCIA);
            stmt.setString(18, COMENTARIO);
            stmt.setString(19, DOWNGRADE);
            stmt.setDouble(20, MONTO_MENS);
            stmt.setDouble(21, BASE_PAGO);
            stmt.setString(22, TOTAL);
            stmt.setDouble(23, COMISION_PEND);
            stmt.setString(24, MENSAJE);
            stmt.setInt(25, ESTADO);
            stmt.setInt(26, PERIODO);
            // ID fills the WHERE placeholder. An ID with no matching row updates nothing, which
            // the caller sees only as an update count of zero after executing.
            stmt.setInt(27, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares the deactivation of one fixed renewal; the row stays in the table with ESTADO 0.
     */
    public static ResultadoPrepararInsert construirDelRENO_FI(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_RENO_FI_DEL);
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares one TBCP_VENTA_NUEVA row for Q_TBCP_VENTAN, with the parameters in column order.
     * The amounts are boxed Double while setDouble takes a primitive, so each is unboxed. A null
     * amount therefore throws NullPointerException instead of storing SQL NULL, and the
     * SQLException handler does not catch it. MAX_OF_MESES_CONTRATO, PERIODO and ESTADO are
     * primitive int and cannot be null.
     */
    public static ResultadoPrepararInsert construirVENTAN(int ANIO, int MES, int DIA, String SISTEMA,String GERENTE_TB_CONFIRMADO,
            String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO,String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB,
            String ANE_INS,String TELEFONO, String COD_VENTA,String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD,  int MAX_OF_MESES_CONTRATO,
            String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION,
            Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_VENTAN);
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4,SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20,PERIODO);
            stmt.setInt(21,ESTADO);
            stmt.setString(22,USUARIO);
            stmt.setString(23,COMENTARIO);
            stmt.setString(24,EXCEPCION);
            stmt.setString(25,RENOVACION);
            // BASE_PAGO through KPI are the six remaining boxed amounts, each unboxed in the same
            // way.
            stmt.setDouble(26,BASE_PAGO);
            stmt.setDouble(27,COMISION);
            stmt.setDouble(28,COMISION_A_PAGAR);
            stmt.setDouble(29,COMISION_PENDIENTE);
            stmt.setDouble(30,ALCANCE_META);
            stmt.setDouble(31,KPI);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    
    /**
     * Prepares the overwrite of an existing sale by ID. It takes the same argument order, types
     * and unboxing as construirVENTAN, with ID at the end. Every column is replaced, ESTADO
     * included.
     */
    public static ResultadoPrepararInsert construirUpVENTAN(int ANIO, int MES, int DIA, String SISTEMA,String GERENTE_TB_CONFIRMADO,
            String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO,String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB,
            String ANE_INS,String TELEFONO, String COD_VENTA,String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD,  int MAX_OF_MESES_CONTRATO,
            String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION,
            Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_VENTAN_UP);
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4,SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20,PERIODO);
            stmt.setInt(21,ESTADO);
            stmt.setString(22,USUARIO);
            stmt.setString(23,COMENTARIO);
            stmt.setString(24,EXCEPCION);
            stmt.setString(25,RENOVACION);
            stmt.setDouble(26,BASE_PAGO);
            stmt.setDouble(27,COMISION);
            stmt.setDouble(28,COMISION_A_PAGAR);
            stmt.setDouble(29,COMISION_PENDIENTE);
            stmt.setDouble(30,ALCANCE_META);
            stmt.setDouble(31,KPI);
            // ID is the 32nd placeholder, after the 31 columns of the SET list.
            stmt.setInt(32, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    
    /**
     * Prepares the deactivation of a sale by ID. Pending-payment rows that QTBCP_PPVN has already
     * created from this sale are not changed by this statement.
     */
    public static ResultadoPrepararInsert construirDelVENTAN(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_VENTAN_DEL);
            
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Prepares one TBCP_ASEGURADOS row in the Q_TBCP_ASEGURADO layout, with REFERENCIA and with
     * ESTADO before PERIODO. Q_ASEGURADOS_BONOS uses a different layout.
     */
    public static ResultadoPrepararInsert construirAsegurado(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR,
            String GERENTE, double MONTO, String MOTIVO, long REFERENCIA, int ESTADO, int PERIODO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_ASEGURADO);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setLong(7, REFERENCIA);
            stmt.setInt(8, ESTADO);
            stmt.setInt(9, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");

        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Unlike the other builders, this one inserts the user at once and returns the already
     * executed statement. Executing the returned statement again would insert the same user a
     * second time. On failure it closes the statement it opened before returning code 1; on
     * success, closing is left to the caller.
     */
    public static ResultadoPrepararInsert construirUsuario(String username, int estado, Connection conn) {
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement("INSERT INTO TBCP_USUARIO (USERNAME, ESTADO) VALUES (?, ?)");
            stmt.setString(1,username);
            stmt.setInt(2,estado);
            stmt.execute();
            ResultadoPrepararInsert rs = null;
            
            rs = new ResultadoPrepararInsert(0,"OK", stmt,"OK");
            
            return rs;
        } catch (SQLException ex) {
            System.out.println(ex.toString());
            // stmt is still null when prepareStatement itself threw, and in that case there is
            // nothing to close.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    // The original error is the one reported.
                }
            }
            return new ResultadoPrepararInsert(1,"ERROR", null,ex.toString());
        }
    }
}

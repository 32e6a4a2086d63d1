package utils;

/**
 * SQL text used by the bonus screens. Constants holding %s are templates for String.format, and
 * each value is put in verbatim as SQL text. Constants ending in "= " expect the caller to append
 * the compared value as a complete SQL literal.
 */
public class ConsSelect {

	//* TABLAS DE BONOS

	public static final String Q_TBCP_VENTA_NUEVA = "SELECT * FROM TBCP_VENTA_NUEVA";

	/**
	 * DISTINCT collapses rows that repeat the same four columns. The trailing space lets a clause
	 * be appended directly.
	 */
	public static final String Q_TBCP_INDICADORES_VN = "SELECT DISTINCT ID, PERIODO, CODIGO_TP, SEGMENTO  FROM TBCP_INDICADORES ";

	public static final String Q_TBCP_RENOVAM = "SELECT * FROM TBCP_RENOVACION_M";

	public static final String Q_TBCP_RENOVAF = "SELECT * FROM TBCP_RENOVACION_F";

	/**
	 * The %s scales COMISION inside the query, so it must be a numeric SQL expression. With 1 the
	 * stored commission comes back unchanged, and with 0.5 a stored 200 comes back as 100.
	 * Q_TBCP_KAM_ALL returns the unscaled value.
	 */
	public static final String Q_TBCP_KAM = "SELECT CODIGO_TP, EJECUTIVO, PORCENTAJE, (COMISION* %s ) COMISION, ESTADO, PERIODO FROM TBCP_KAM";

	public static final String Q_TBCP_PPVN = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
	
	/**
	 * Same text as Q_TBCP_PPVN. Editing one does not change the other.
	 */
	public static final String Q_TBCP_RF = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";

	public static final String Q_TBCP_SF = "SELECT * FROM TBCP_SEGUNDA_FAC ";

	public static final String Q_TBCP_PPRF = "SELECT * FROM TBCP_PEND_PAGO_RENOV_FIJAS ";

	public static final String Q_TBCP_GETINFO = "SELECT * FROM TBCP_INFORMACION_FACTURAS ";

	public static final String Q_TBCP_AT = "SELECT * FROM TBCP_AR_TRACKING_FACT ";

	public static final String Q_TBCP_DF = "SELECT * FROM tbcp_transacciones ";

	public static final String Q_TBCP_V1 = "SELECT * FROM TBCP_V1SERDET ";
	
	public static final String Q_TBCP_INFO_FACT = "";

	public static final String Q_TBCP_COORDINADORES = "SELECT * FROM TBCP_COORDINADOR";

	/**
	 * The caller appends the period, quoted if it is text. TRIM on the column lets stored values
	 * with surrounding blanks still match.
	 */
	public static final String Q_tasa = "SELECT TASA_CAMBIO " + "FROM VIEW_TBBO_TASA_CAMBIO_PERIODO "
			+ "WHERE TRIM(PERIODO) = ";

	//* QUERY CARGA DESCUENTOS

	public static final String Q_TBCP_CD_row =
			"SELECT * FROM   (\n"
			+ "        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,MONTO,MOTIVO,REFERENCIA,ESTADO,PERIODO, rownum AS rnum\n"
			+ "        FROM   (SELECT *\n"
			+ "                FROM   TBCP_CARGA_DESCUENTOS\n"
			+ "                ORDER BY id)\n"
			+ "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n"
			+ "WHERE  rnum >= %s";

	//* QUERY PAGO DE AJUSTES
	public static final String Q_TBCP_PA_row =
			"SELECT * FROM   (\n"
			+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
			+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
			+ " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,AJUSTE,COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
			+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, rownum AS rnum\n"
			+ "        FROM   (SELECT *\n" + "                FROM   TBCP_AJUSTES\n" + "                ORDER BY id)\n"
			+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

	//* QUERY VENTA NUEVA
	public static final String Q_TBCP_VENTA_NUEVA_row =
			"SELECT * FROM   (\n" +
						"        SELECT ID,ANIO,MES,DIA,SISTEMA,GERENTE_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,VENDEDOR_TB_CONFIRMADO,CODIGO_TP,COD_CLIENTE,CLIENTE,PRODUCTO_TB,ANE_INS,TELEFONO,COD_VENTA,NOMBRE_VENTA,SUM_OF_MONTO_VENTA_USD,MAX_OF_MESES_CONTRATO,TRANSACCION,SEGMENTO,PERIODO,ESTADO,USUARIO,COMENTARIO,EXCEPCION,RENOVACION,BASE_PAGO,COMISION,COMISION_A_PAGAR,COMISION_PENDIENTE,ALCANCE_META,KPI, rownum AS rnum\n"
						+	"        FROM   (SELECT *\n" 
						+				"                FROM   TBCP_VENTA_NUEVA\n" 
						+				"                ORDER BY id)\n"
						+ "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" 
						+ "WHERE  rnum >= %s";

	/**
	 * Paging template with two %s: first the upper row number, then the lower, both inclusive. For
	 * example, 20 and 11 give rows 11 to 20 in id order. rownum is limited one level above the
	 * ordered subquery, so the rows counted are the first ones by id. The outer filter on the rnum
	 * alias is needed because "rownum >= n" with n above 1 matches no rows. Unlike the period
	 * templates, this one has no PERIODO filter.
	 */
	public static final String Q_TBCP_VENTA_NUEVA_row_C =
					"SELECT * FROM   (\n" +
								"        SELECT ID,CODIGO_TP,COORDINADOR,GERENTE,META,TOTAL_VENTAS,BONO_AUT,KPI,CUMPLIMIENTO,ROUND(TOTAL_BONO,2) TOTAL_BONO,ROUND(BONO_PAGAR_KPI,2) BONO_PAGAR_KPI,ROUND(TOTAL_PAGAR,2) TOTAL_PAGAR,ESTADO,PERIODO, rownum AS rnum\n"
								+	"        FROM   (SELECT *\n" 
								+				"                FROM   TBCP_COORDINADOR\n" 
								+				"                ORDER BY id)\n"
								+ "        WHERE ESTADO=1 AND rownum <= %s)\n" 
								+ "WHERE  rnum >= %s";
								

	//* QUERY RENOVACION MOVIL
	public static final String Q_TBCP_RM_row =
			"SELECT * FROM   (\n" +
						"        SELECT ID,MES,DIA,FECHA_SUB_ANTERIOR,MESES_PEND,TIPO_FACT_SUBSIDIO,TIPO_SUBSIDIO,ID_TIPO_FACT_SUB,ANULADA,ANEXO,TELEFONO,AGENCIA,NOMBRE_AGENCIA,TIPO_CLIENTE,NIT,NUMERO_CLIENTE,NOMBRE_CLIENTE,PROMOCION,MESES_PROMOCION,COD_PLAN_VOZ,PLAN_VOZ,ROUND(CUOTA_MENSUAL,2) CUOTA_MENSUAL,COD_EJECUTIVO_SOPORTE,NOM_EJECUTIVO_SOPORTE,COD_EJECUTIVO_COMERCIAL,EJE_COM_CONFIRMADO,SEGMENTO,UPGRADE,ROUND(MONTO_RENOVACION,2) MONTO_RENOVACION,ESTATUS_CONTRATO,ROUND(COMISION_COMERCIAL,2) COMISION_COMERCIAL,ROUND(COMISION_SOPORTE,2) COMISION_SOPORTE,PERIODO,ESTADO,CO_SOPORTE, rownum AS rnum\n"
						+	"        FROM   (SELECT *\n" 
						+				"                FROM   TBCP_RENOVACION_M\n" 
						+				"                ORDER BY id)\n"
						+ "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" 
						+ "WHERE  rnum >= %s";

	//* QUERY PENDIENTE DE PAGO RENOVACION FIJAS
	public static final String Q_TBCP_PAGO_RENOVF_row =
			"SELECT * FROM   (\n" +
						"        SELECT ID,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA, rownum AS rnum\n"
						+ "        FROM   (SELECT *\n" 
						+ "                FROM   TBCP_PEND_PAGO_RENOV_FIJAS\n" 
						+ "                ORDER BY id)\n"
						+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + "WHERE  rnum >= %s";

	/**
	 * Three %s in order: period, upper row, lower row. ESTADO!=0 keeps every nonzero state, not
	 * only 1.
	 */
	public static final String Q_TBCP_PEND_ANT_F_row =
			"SELECT * FROM   (\n" 
			+	"        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA, rownum AS rnum\n"
			+	"        FROM   (SELECT *\n" 
			+ 			"                FROM   TBCP_PEND_ANTERIORES_FIJAS\n" + "                ORDER BY id)\n"
			+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + "WHERE  rnum >= %s";

	//*QUERY RENOVACION FIJA
	public static final String Q_TBCP_RF_row =
							"SELECT * FROM   (\n"
							+ "        SELECT ID,CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, COD_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUMERO_ENLACE, NUMERO_ORDEN,ESTADO_PEDIDO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, DOWNGRADE, MONTO_MENS, BASE_PAGO, TOTAL, COMISION_PEND, PERIODO, ESTADO, MENSAJE, rownum AS rnum\n"
							+ "        FROM   (SELECT *\n" 
							+ "                FROM   TBCP_RENOVACION_F\n"
							+ "                ORDER BY id)\n" 
							+ "        WHERE ESTADO =1 AND rownum <= %s)\n"
							+ "WHERE  rnum >= %s";
	
	//* QUERY PENDIENTE DE PAGO VENTA NUEVA
	public static final String Q_TBCP_PPVN_row =
			"SELECT * FROM   (\n" +
						"        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
						+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
						+ " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,COMISION_PAGADA,COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
						+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
						+ "        FROM   (SELECT *\n" + "                FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS\n" + "                ORDER BY id)\n"
						+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

	//* QUERY PENDIENTE DE PAGO MESES ANTETIORES
	public static final String Q_TBCP_MESES_row =
							"SELECT * FROM   (\n"
							+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
							+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
							+ " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,COMISION_PAGADA,COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
							+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
							+ "        FROM   (SELECT *\n" 
							+ "                FROM   TBCP_PEND_MESES_ANTERIORES\n" 
							+ "                ORDER BY id)\n"
							+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" 
							+ " WHERE  rnum >= %s";
	
	//* QUERY CLAW BACK
	public static final String Q_TBCP_CW_row =
			"SELECT * FROM   (\n" +
					"        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
					+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
					+ " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,CLAWBACK,COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
					+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
					+ "        FROM   (SELECT *\n" + "                FROM   TBCP_CLAWBACK\n" + "                ORDER BY id)\n"
					+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

	//* TABLAS DE PARAMETRIZACION

	public static final String Q_TBCP_VENTA_TOTAL = "SELECT * FROM TBCP_VENTA_NUEVA where rownum <= 100";

	public static final String Q_TBCP_INDICADORES_P = "SELECT * FROM TBCP_INDICADORES";

	public static final String Q_TBCP_KAM_ALL = "SELECT * FROM TBCP_KAM";

	public static final String Q_TBCP_SP_ALL = "SELECT * FROM TBCP_SOPORTE_BONOS";

	/**
	 * The name is appended after "= " and must arrive as a quoted literal when it is text.
	 */
	public static final String Q_TBCP_SEGMENTO_AGRU = "SELECT AGRUPACION FROM TBCP_SEGMENTO WHERE NOMBRE = ";

	/**
	 * Only four columns, in this order. Q_TBCP_INDICADORES_P returns every column.
	 */
	public static final String Q_TBCP_INDICADORES = "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES";

	public static final String Q_TBCP_INDICADORES2 = "SELECT  FACTOR_MULTIPLICADOR FROM TBCP_FM_PARTNER ";

	/**
	 * With no rows, SUM yields one row holding NULL rather than zero. All three sum queries alias
	 * the total as SUM_VENTA, so one reader by that label fits each.
	 */
	public static final String Q_TBCP_VENTA_NUEVA_SUM = "SELECT SUM(SUM_OF_MONTO_VENTA_USD) AS SUM_VENTA FROM TBCP_VENTA_NUEVA";

	public static final String Q_TBCP_DES_SUM = "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_CARGA_DESCUENTOS";

	public static final String Q_TBCP_ASEG_SUM = "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_ASEGURADOS ";

	/**
	 * The inner join drops segments whose AGRUPACION has no percentage row. A grouping with
	 * several percentage rows repeats its segments.
	 */
	public static final String Q_TBCP_SEGMENTO = "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION";

	public static final String Q_TBCP_ASEGURADOS_ALL = "SELECT * FROM TBCP_ASEGURADOS";

	/**
	 * Two %s (upper, lower) over all periods. Q_TBCP_SEGUNDA_FAC_ALL takes the period first and
	 * then the same two bounds. Swapping the two constants shifts every argument by one.
	 */
	public static final String Q_CONS_TBCP_SEGUNDA_FAC_ALL =
			"SELECT * FROM   (\n"
			+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
			+ "        FROM   (SELECT *\n" + "                FROM   TBCP_SEGUNDA_FAC \n"
			+ "                ORDER BY id)\n" + "        WHERE ESTADO=1 AND rownum <= %s)\n"
			+ " WHERE  rnum >= %s";

	/**
	 * Three %s: period, upper row, lower row. Only ESTADO=1 rows are paged.
	 */
	public static final String Q_TBCP_SEGUNDA_FAC_ALL =
			"SELECT * FROM   (\n" +
						"        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
					+ "        FROM   (SELECT *\n" + "                FROM   TBCP_SEGUNDA_FAC \n"
					+ "                ORDER BY id)\n" + "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n"
					+ " WHERE  rnum >= %s";

	public static final String Q_TBCP_EJECUTIVO_B_ALL = "SELECT * FROM TBCP_EJECUTIVO_BAJA ";

	public static final String Q_TBCP_EJECUTIVO_B_VN_ALL = "SELECT * FROM TBCP_EJECUTIVO_B_VN ";

	public static final String Q_TBCP_EJECUTIVO_B_RF_ALL = "SELECT * FROM TBCP_EJECUTIVO_B_RF ";

	public static final String Q_TBCP_CONFIGURACION_ALL = "SELECT * FROM TBCP_CONFIGURACION ";

	public static final String Q_TBCP_AGRUPACION_ALL = "SELECT * FROM TBCP_AGRUPACION";

	public static final String Q_TBCP_AGRUPACION_ALL_F = "SELECT * FROM TBCP_AGRUPACION_F";

	/**
	 * ID is the user-role link id, not the user id. The inner joins omit users lacking an
	 * extra-data row or a role, and a user with several roles appears once per role.
	 */
	public static final String Q_TBCP_USUARIOS_ALL =
			"SELECT UR.ID, U.USERNAME, UE.NOMBRE, UE.CODIGO_TP, UE.SEGMENTO, UE.TELEFONO, RR.NOMBRE ROL, U.ESTADO \n" + "\tFROM TBCP_USUARIO U \n"
					+ "\tINNER JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO \n"
					+ "\tINNER JOIN TBCP_USUARIO_ROL UR ON UR.IDUSUARIO = U.ID\n"
					+ "\tINNER JOIN TBCP_ROL RR ON RR.ID = UR.IDROL \n" + "\tORDER BY U.USERNAME ASC";

	public static final String Q_TBCP_FUNCIONES_ALL = "SELECT * FROM TBCP_FUNCION ORDER BY NOMBRE";

	/**
	 * Only rows with ESTADO = 1 are returned.
	 */
	public static final String Q_TBCP_PARTNER_ALL = "SELECT * FROM TBCP_FM_PARTNER WHERE ESTADO = 1";

	public static final String Q_TBCP_PERMISO_ALL = "SELECT * FROM TBCP_PERMISO";

	public static final String Q_TBCP_BLOQUEO_ALL = "SELECT * FROM TBCP_BLOQUEO ";

	public static final String Q_TBCP_SEGMENTO_ALL = "SELECT * FROM TBCP_SEGMENTO ";

	/**
	 * Only rows with ESTADO = 1 are returned.
	 */
	public static final String Q_TBCP_LIMITES_ALL = "SELECT * FROM TBCP_WF_LIMITES WHERE ESTADO = 1";

	public static final String Q_TBCP_SEGMENTO_BONO_ALL = "SELECT * FROM TBCP_SEGMENTO_BONO ";

	public static final String Q_TBCP_SEGMENTO_SOPORTE_ALL = "SELECT * FROM TBCP_SEGMENTO_SOPORTE ";

	public static final String Q_TBCP_SEGMENTO_M_ALL = "SELECT * FROM TBCP_SEGMENTO_M ";

	/**
	 * Periods are matched to operations by OP.NOMBRE, so PO.OPERACION holds the name. A period
	 * whose operation name has no match is left out.
	 */
	public static final String Q_TBCP_WF_INICIO_ALL = "SELECT PO.ID, PO.PERIODO, OP.DESCRIPCION FROM TBCP_WF_PERIODO_OPERACION PO\n"
			+ "JOIN TBCP_WF_OPERACION OP\n" + "ON PO.OPERACION = OP.NOMBRE ";

	public static final String Q_TBCP_SEGMENTO_F_ALL = "SELECT * FROM TBCP_SEGMENTO_F ";

}

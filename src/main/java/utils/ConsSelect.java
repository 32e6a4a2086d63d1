/*
 * Holds the Oracle SQL text that the program runs against the TBCP_ tables. Fixed statements are
 * kept as constants, and static builders splice caller values into SELECT, COUNT, SUM,
 * INSERT…SELECT and UPDATE statements. Text values are wrapped in single quotes with each inner
 * quote doubled, and numeric periods are checked by parsing before they are spliced. Factor
 * arguments multiply money columns through String.format. Paged screens pair a count builder with
 * a rownum-window builder over the same table and filter. Nothing here runs SQL or keeps state;
 * every builder only returns a string.
 */
package utils;
import java.math.BigDecimal;

/**
 * Every member is static, so callers use the constants and builders through the class name; no
 * instance state exists.
 */
public class ConsSelect {

	//* TABLAS DE BONOS

	public static final String Q_TBCP_VENTA_NUEVA = "SELECT * FROM TBCP_VENTA_NUEVA";

	/**
	 * The trailing space lets a caller append a WHERE clause directly. construirIndicadoresVN
	 * returns the same select with the ESTADO and quoted PERIODO filter already attached.
	 */
	public static final String Q_TBCP_INDICADORES_VN = "SELECT DISTINCT ID, PERIODO, CODIGO_TP, SEGMENTO  FROM TBCP_INDICADORES ";

	public static final String Q_TBCP_RENOVAM = "SELECT * FROM TBCP_RENOVACION_M";

	public static final String Q_TBCP_RENOVAF = "SELECT * FROM TBCP_RENOVACION_F";

	/**
	 * Needs one String.format argument, which lands inside COMISION* %s. A multiplier of 2.5 gives
	 * (COMISION* 2.5 ) COMISION, so the scaled value keeps the column name that readers expect.
	 */
	public static final String Q_TBCP_KAM = "SELECT CODIGO_TP, EJECUTIVO, PORCENTAJE, (COMISION* %s ) COMISION, ESTADO, PERIODO FROM TBCP_KAM";

	public static final String Q_TBCP_PPVN = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
	
	/**
	 * Holds the same text as Q_TBCP_PPVN, so both names read TBCP_PEND_PAGO_VENTAS_NUEVAS. Editing
	 * one constant does not change the other.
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
	 * Ends with '= ' and expects the caller to append a complete, already quoted periodo literal.
	 * construirTasa returns the finished statement with the value trimmed and quoted.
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
	 * Has two %s slots, filled in order: the rownum cap of the middle query, then the lowest rnum
	 * the outer query keeps. rownum is counted only over rows that pass ESTADO=1 in id order, so
	 * arguments 20 and 11 return the 11th through 20th such rows, ten in all. Unlike
	 * Q_TBCP_VENTA_NUEVA_row it has no PERIODO slot.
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
	 * Has three %s slots in order: the PERIODO value, the rownum cap, and the lowest rnum. PERIODO
	 * is not quoted in the template, so the first argument must be numeric text or carry its own
	 * quotes. ESTADO!=0 admits every non-zero state.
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
						+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
						+ "        FROM   (SELECT *\n" + "                FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS\n" + "                ORDER BY id)\n"
						+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

	//* QUERY PENDIENTE DE PAGO MESES ANTETIORES
	public static final String Q_TBCP_MESES_row =
							"SELECT * FROM   (\n"
							+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
							+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,MONTO_MENSUAL,\n"
							+ " COM_COMISIONES,EXCEPCION,BASE_PAGO,COMISION,COMISION_PAGADA,COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
							+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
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
					+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
					+ "        FROM   (SELECT *\n" + "                FROM   TBCP_CLAWBACK\n" + "                ORDER BY id)\n"
					+ "        WHERE ESTADO!=0 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

	//* TABLAS DE PARAMETRIZACION

	public static final String Q_TBCP_VENTA_TOTAL = "SELECT * FROM TBCP_VENTA_NUEVA where rownum <= 100";

	/**
	 * Selects every row regardless of ESTADO or PERIODO. construirIndicadores(String) and
	 * construirINDICADORESAll return the filtered forms.
	 */
	public static final String Q_TBCP_INDICADORES_P = "SELECT * FROM TBCP_INDICADORES";

	public static final String Q_TBCP_KAM_ALL = "SELECT * FROM TBCP_KAM";

	public static final String Q_TBCP_SP_ALL = "SELECT * FROM TBCP_SOPORTE_BONOS";

	/**
	 * Ends with 'NOMBRE = ', so the caller must append a complete quoted literal. Without quotes
	 * the name would be read as an identifier.
	 */
	public static final String Q_TBCP_SEGMENTO_AGRU = "SELECT AGRUPACION FROM TBCP_SEGMENTO WHERE NOMBRE = ";

	/**
	 * This is the unfiltered base of construirIndicadores(String, String), which appends the
	 * CODIGO_TP, ESTADO and PERIODO conditions to the same column list.
	 */
	public static final String Q_TBCP_INDICADORES = "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES";

	/**
	 * This is the base of construirIndicadores2. The trailing space allows a WHERE clause to
	 * follow.
	 */
	public static final String Q_TBCP_INDICADORES2 = "SELECT  FACTOR_MULTIPLICADOR FROM TBCP_FM_PARTNER ";

	/**
	 * When no row matches, SQL SUM returns NULL rather than 0, so code reading SUM_VENTA from this
	 * or the filtered construirSumatoria must expect a null.
	 */
	public static final String Q_TBCP_VENTA_NUEVA_SUM = "SELECT SUM(SUM_OF_MONTO_VENTA_USD) AS SUM_VENTA FROM TBCP_VENTA_NUEVA";

	public static final String Q_TBCP_DES_SUM = "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_CARGA_DESCUENTOS";

	/**
	 * Uses the same SUM_VENTA alias as the venta and descuento sums, so a single reader can take
	 * all three results.
	 */
	public static final String Q_TBCP_ASEG_SUM = "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_ASEGURADOS ";

	/**
	 * The join keeps only segments whose AGRUPACION has a percentage row. construirSegmento and
	 * construirSegmentoMayor add the name and plazo filters.
	 */
	public static final String Q_TBCP_SEGMENTO = "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION";

	public static final String Q_TBCP_ASEGURADOS_ALL = "SELECT * FROM TBCP_ASEGURADOS";

	/**
	 * Has two %s slots: the rownum cap, then the lowest rnum. There is no PERIODO condition,
	 * unlike Q_TBCP_SEGUNDA_FAC_ALL below, which takes the period first.
	 */
	public static final String Q_CONS_TBCP_SEGUNDA_FAC_ALL =
			"SELECT * FROM   (\n"
			+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
			+ "        FROM   (SELECT *\n" + "                FROM   TBCP_SEGUNDA_FAC \n"
			+ "                ORDER BY id)\n" + "        WHERE ESTADO=1 AND rownum <= %s)\n"
			+ " WHERE  rnum >= %s";

	/**
	 * Has three %s slots in order: the unquoted PERIODO, the rownum cap, and the lowest rnum. With
	 * 10, 1 after the period it returns the first ten active rows by id.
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
	 * The three inner joins drop any user that lacks a TBCP_USUARIO_EXTRA row or a role. A user
	 * holding two roles appears twice. The returned ID is UR.ID, the user-role link, not U.ID.
	 */
	public static final String Q_TBCP_USUARIOS_ALL =
			"SELECT UR.ID, U.USERNAME, UE.NOMBRE, UE.CODIGO_TP, UE.SEGMENTO, UE.TELEFONO, RR.NOMBRE ROL, U.ESTADO \n" + "\tFROM TBCP_USUARIO U \n"
					+ "\tINNER JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO \n"
					+ "\tINNER JOIN TBCP_USUARIO_ROL UR ON UR.IDUSUARIO = U.ID\n"
					+ "\tINNER JOIN TBCP_ROL RR ON RR.ID = UR.IDROL \n" + "\tORDER BY U.USERNAME ASC";

	public static final String Q_TBCP_FUNCIONES_ALL = "SELECT * FROM TBCP_FUNCION ORDER BY NOMBRE";

	/**
	 * Only partners with ESTADO = 1 are listed. construirPARTNER_All returns the same text.
	 */
	public static final String Q_TBCP_PARTNER_ALL = "SELECT * FROM TBCP_FM_PARTNER WHERE ESTADO = 1";

	public static final String Q_TBCP_PERMISO_ALL = "SELECT * FROM TBCP_PERMISO";

	public static final String Q_TBCP_BLOQUEO_ALL = "SELECT * FROM TBCP_BLOQUEO ";

	public static final String Q_TBCP_SEGMENTO_ALL = "SELECT * FROM TBCP_SEGMENTO ";

	/**
	 * construirLIMITES_All returns this same text. Rows with any other ESTADO are left out.
	 */
	public static final String Q_TBCP_LIMITES_ALL = "SELECT * FROM TBCP_WF_LIMITES WHERE ESTADO = 1";

	public static final String Q_TBCP_SEGMENTO_BONO_ALL = "SELECT * FROM TBCP_SEGMENTO_BONO ";

	public static final String Q_TBCP_SEGMENTO_SOPORTE_ALL = "SELECT * FROM TBCP_SEGMENTO_SOPORTE ";

	public static final String Q_TBCP_SEGMENTO_M_ALL = "SELECT * FROM TBCP_SEGMENTO_M ";

	/**
	 * An operation appears only when its NOMBRE matches a period row's OPERACION.
	 * construir_WF_Inicio adds the ESTADO and numeric PERIODO filter.
	 */
	public static final String Q_TBCP_WF_INICIO_ALL = "SELECT PO.ID, PO.PERIODO, OP.DESCRIPCION FROM TBCP_WF_PERIODO_OPERACION PO\n"
			+ "JOIN TBCP_WF_OPERACION OP\n" + "ON PO.OPERACION = OP.NOMBRE ";

	public static final String Q_TBCP_SEGMENTO_F_ALL = "SELECT * FROM TBCP_SEGMENTO_F ";


    //SELECTS DE TABLAS
    public static final String Q_TBCP_POR_EJECUTIVO_ALL = "SELECT * FROM TBCP_PORCENTAJE_EJECUTIVO";
    public static final String Q_TBCP_POR_VN_ALL = "SELECT * FROM TBCP_PORCENTAJE_VENTA_NUEVA";
    public static final String Q_TBCP_POR_RENOVA_ALL = "SELECT * FROM TBCP_PORCENTAJE_RENOVACION";
    /**
     * Each of the ten scaled columns has its own %s, so String.format needs ten values in column
     * order. ESTADO and PERIODO pass through unscaled.
     */
    public static final String Q_TBCP_RESUMEN_EJECUTIVO_ALL = "SELECT (VENTAS_MES * %s) VENTAS_MES, (CLAWBACK * %s) CLAWBACK, (RENOVACIONES_F * %s) RENOVACIONES_F, (DESCUENTOS * %s) DESCUENTOS, \n" +
            "(COMISIONES_MESES_VN * %s) COMISIONES_MESES_VN, (COMISIONES_MESES_RF * %s) COMISIONES_MESES_RF, (AJUSTES * %s) AJUSTES, \n" +
            "(R_COMERCIAL * %s) R_COMERCIAL, (R_SOPORTE * %s) R_SOPORTE, (COMISION_TOTAL * %s) COMISION_TOTAL, ESTADO, PERIODO   FROM TBCP_RESUMEN_EJECUTIVO";
    public static final String Q_TBCP_RESUMEN_COORDINACION_ALL = "SELECT * FROM TBCP_RESUMEN_COORDINACION";
    public static final String Q_TBCP_RESUMEN_GERENCIA_ALL = "SELECT * FROM TBCP_RESUMEN_GERENCIA";
    public static final String Q_TBCP_INDICADORES_ALL = "SELECT * FROM TBCP_INDICADORES";
    public static final String Q_TBCP_TEMP_ALL = "SELECT * FROM TBCP_RM_TEMPORAL ";
    /**
     * This is the base of construirSegmentoM, which adds the segment name, the ESTADO and the
     * EJECUTIVO match to this join.
     */
    public static final String Q_TBCP_SEGMENTO_M = "SELECT T02.VENCIDO, T02.VIGENTE FROM TBCP_SEGMENTO_M T01 " +
                                                            "JOIN TBCP_PORCENTAJE_EJECUTIVO T02 " +
                                                            "ON T01.AGRUPACION_M = T02.AGRUPACION_M";
    /**
     * This is the base of construirSegmentoF and construirSegmentoFMAYOR, which add the segment
     * name and plazo conditions.
     */
    public static final String Q_TBCP_SEGMENTO_F = "SELECT T02.IGUAL, T02.DOWNGRADE FROM TBCP_SEGMENTO_F T01 JOIN TBCP_PORCENTAJE_RENOVACION T02 ON T01.AGRUPACION_F = T02.AGRUPACION_F";
    public static final String Q_TBCP_PORCENTAJE_VENTA_NUEVA = "SELECT PORCENTAJE, IGUALMAYOR FROM TBCP_PORCENTAJE_VENTA_NUEVA";
    public static final String Q_TBCP_ARCHIVOS = "SELECT * FROM TBCP_ARCHIVOS";
    public static final String Q_TBCP_ESTADO = "SELECT * FROM TBCP_ESTADO_PROCESO";
    /**
     * Copies rows from TBCP_PEND_PAGO_VENTAS_NUEVAS into TBCP_CLAWBACK by position:
     * COMISION_PAGADA fills CLAWBACK, the source ID becomes REFERENCIA, and ESTADO is the literal
     * 1. The trailing space lets a WHERE be appended; without one every source row is copied. A
     * new column must be added at the same position in both lists.
     */
    public static final String Q_TBCP_ENVIO_CLAWBACK = "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    /**
     * Here the source is TBCP_SEGUNDA_FAC. COMISION fills both COMISION and CLAWBACK, and
     * COMISION_PENDIENTE is written as 0. ID again becomes REFERENCIA with ESTADO 1.
     */
    public static final String Q_TBCP_ENVIO_CLAWBACK_SF = "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION, " +
            "0, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO " +
            "FROM TBCP_SEGUNDA_FAC ";
    /**
     * Copies TBCP_PEND_PAGO_RENOV_FIJAS rows into TBCP_PEND_ANTERIORES_FIJAS. ESTADO is set to the
     * literal 1 and the source ID is stored as REFERENCIA, which links each copy to the row it
     * came from.
     */
    public static final String Q_TBCP_ENVIO_MANT = "INSERT INTO TBCP_PEND_ANTERIORES_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,\n" +
            "NUM_ENLACE,NUM_ORDEN,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,\n" +
            "MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA)\n" +
            "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
            "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
            "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS";

  /**
   * Source and target are the same table. Run without an appended WHERE, it adds a second copy of
   * every row, each with ESTADO 7 and a new ID. No REFERENCIA is written.
   */
  public static final String Q_TBCP_ENVIO_COPIA_AF = "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
          "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
          "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO)\n" +
          "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
          "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
          "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,7,PERIODO FROM TBCP_PEND_PAGO_RENOV_FIJAS";

          /**
           * This is only the SELECT half of Q_TBCP_ENVIO_MANT, yielding the same column set,
           * including the literal 1 and the ID, without inserting anything.
           */
          public static final String Q_TBCP_ENVIO_MANT2 = "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS";

    /**
     * Copies into TBCP_PEND_MESES_ANTERIORES with COMISION_A_PAGAR taken from the column of the
     * same name and no TASA_PERIODO. Q_TBCP_ENVIO_MESESANT differs on both points.
     */
    public static final String Q_TBCP_ENVIO_MESES = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, ID, 1, NOMBRE_CLIENTE " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    /**
     * Fills the target's COMISION_A_PAGAR from the source's COMISION_PENDIENTE and copies
     * TASA_PERIODO. REFERENCIA gets the source ID and ESTADO gets 1.
     */
    public static final String Q_TBCP_ENVIO_SEGUNDA = "INSERT INTO TBCP_SEGUNDA_FAC (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    /**
     * This is a copy within TBCP_PEND_PAGO_VENTAS_NUEVAS. Each copy gets ESTADO 7 and no
     * REFERENCIA, and without an appended WHERE every row is copied.
     */
    public static final String Q_TBCP_ENVIO_COPIA = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, 7, NOMBRE_CLIENTE " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    /**
     * Same self-copy as Q_TBCP_ENVIO_COPIA, except that EXCEPCION is forced to 'NO' and ESTADO to
     * 1.
     */
    public static final String Q_TBCP_ENVIO_COPIA2 = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, 'NO', BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, 1, NOMBRE_CLIENTE " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    /**
     * Unlike Q_TBCP_ENVIO_MESES, it takes COMISION_A_PAGAR from COMISION_PENDIENTE and carries
     * TASA_PERIODO across.
     */
    public static final String Q_TBCP_ENVIO_MESESANT = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO," +
            "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE," +
            "SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO," +
            "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION," +
            " COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV," +
            " PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE,TASA_PERIODO )\n" +
            "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, " +
            "NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN," +
            "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, " +
            "COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, " +
            "PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO " +
            "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS ";
    public static final String Q_TBCP_CONFIGURACION = "SELECT VALOR FROM TBCP_CONFIGURACION";
    public static final String Q_TBCP_PROD_SIN_COMISION = "SELECT * FROM TBCP_PROD_SIN_COMISION WHERE ESTADO=1";
    public static final String Q_TBCP_PROD_SIN_COMISIONSN = "SELECT CODIGO FROM TBCP_PROD_SIN_COMISION ";
    /**
     * This is the unfiltered base of construirGetBloqueo, which adds the LIKE conditions on
     * CATALOGO and PERIODO.
     */
    public static final String Q_TBCP_BLOQUEO = "SELECT PERIODO FROM TBCP_BLOQUEO";
    //COUNTS
    public static final String Q_TBCP_VENTA_COUNT = "select count(id) as TOTAL from TBCP_VENTA_NUEVA ";
    /**
     * count(id) skips rows whose ID is null. The trailing space allows a WHERE; the
     * construirCount… builders return the filtered forms.
     */
    public static final String Q_TBCP_VENTA_COUNT_C = "select count(id) as TOTAL from TBCP_COORDINADOR ";
    public static final String Q_TBCP_RM_COUNT = "select count(id) as TOTAL from TBCP_RENOVACION_M ";
    public static final String Q_TBCP_CD_COUNT = "select count(id) as TOTAL from TBCP_CARGA_DESCUENTOS ";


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
    /**
     * Despite the name, it counts rows; it does not select them. construirCountASEGURADOS adds the
     * ESTADO and PERIODO filter.
     */
    public static final String Q_TBCP_ASEGURADOS = "select count(id) as TOTAL from TBCP_ASEGURADOS ";
    public static final String Q_TBCP_SEGUNDA_FAC = "select count(id) as TOTAL from TBCP_SEGUNDA_FAC ";
    public static final String Q_TBCP_EJECUTIVO_B = "select count(id) as TOTAL from TBCP_EJECUTIVO_BAJA ";
    public static final String Q_TBCP_EJECUTIVO_B_VN = "select count(id) as TOTAL from TBCP_EJECUTIVO_B_VN ";
    public static final String Q_TBCP_EJECUTIVO_B_RF = "select count(id) as TOTAL from TBCP_EJECUTIVO_B_RF ";
    public static final String Q_TBCP_INDICADORES_COUNT = "select count(id) as TOTAL from TBCP_INDICADORES ";

    /**
     * The uppercase %S conversion makes String.format upper-case the argument in Java before it
     * reaches SQL. The text ends with LIKE, so the caller must append a pattern.
     * construirSelectAnexo builds the finished form.
     */
    public static final String Q_SELECT_ANEXO = "SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS "
                                       + "FROM TBCP_VENTA_NUEVA "
                                       + "WHERE ESTADO=1 "
                                       + "AND UPPER(TRIM(ANE_INS)) = UPPER('%S') "
                                       + "AND UPPER(TRIM(TRANSACCION)) LIKE ";
    /**
     * Both %S slots take the period. The statement sets RENOVACION to 'NO' on active rows whose
     * trimmed ANE_INS has no trimmed ANEXO among that period's active TBCP_RENOVACION_M rows,
     * skipping an ANE_INS of a single space. A LIKE pattern must still be appended.
     */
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
        // A null period becomes the bare word NULL. PERIODO=NULL matches no row under SQL
        // comparison rules, so the query returns nothing or a count of 0.
        if (periodo == null) {
            return "NULL";
        }
        // Doubling each quote keeps the value inside one SQL string literal. For example, ab'c
        // becomes 'ab''c'.
        return "'" + periodo.replace("'", "''") + "'";
    }

    /**
     * Filters TBCP_INDICADORES by trimmed code, ESTADO 1 and a quoted period. A null ejecutivo
     * throws NullPointerException at trim(), before any SQL exists.
     */
    public static String construirIndicadores(String ejecutivo, String periodo) {
        // An input of '  AB1 ' is trimmed, quote-doubled and emitted as CODIGO_TP = 'AB1'. The
        // column side is not trimmed, so stored codes must already lack spaces.
        return "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Looks up FACTOR_MULTIPLICADOR in TBCP_FM_PARTNER by CODIGO with ESTADO 1, with no period
     * condition. A code with several active rows returns several factors.
     */
    public static String construirIndicadores2(String ejecutivo) {
        return "SELECT  FACTOR_MULTIPLICADOR FROM TBCP_FM_PARTNER  WHERE CODIGO = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1";
    }

    /**
     * Returns exactly the same text as construirIndicadores(ejecutivo, periodo). The two stay
     * equal only while they are edited together.
     */
    public static String construirIndicadoresMayor(String ejecutivo, String periodo) {
        return "SELECT META, KPI, FACTOR_MULTIPLICADOR, CUMPLIMIENTO_VENTA FROM TBCP_INDICADORES WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Sums SUM_OF_MONTO_VENTA_USD for one code and period over active rows. The result is null,
     * not 0, when the code has no sales.
     */
    public static String construirSumatoria(String ejecutivo, String periodo) {
        return "SELECT SUM(SUM_OF_MONTO_VENTA_USD) AS SUM_VENTA FROM TBCP_VENTA_NUEVA WHERE CODIGO_TP = '" + ejecutivo
                .trim().replace("'", "''") + "' AND ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Only EXCEPCION rows count, and motivo is trimmed and upper-cased, so ' excepcion ' also
     * matches. Both sides of the code are trimmed here, unlike construirSumatoria.
     */
    public static String construirSumatoriaDes(String codigoTp,String periodo) {
        return "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_CARGA_DESCUENTOS WHERE TRIM(CODIGO_TP) = '" + codigoTp
                .trim().replace("'", "''") + "' AND ESTADO=1 AND UPPER(TRIM(MOTIVO))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Same shape as construirSumatoriaDes but over TBCP_ASEGURADOS, again limited to the EXCEPCION
     * motivo.
     */
    public static String construirSumatoriaAseg(String codigoTp, String periodo) {
        return "SELECT SUM(MONTO) AS SUM_VENTA FROM TBCP_ASEGURADOS  WHERE TRIM(CODIGO_TP) = '" + codigoTp
                .trim().replace("'", "''") + "' AND ESTADO=1 AND UPPER(TRIM(MOTIVO))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Excludes every code listed in TBCP_EJECUTIVO_BAJA, whatever its ESTADO, matching the
     * exclusion in construirPaginado, so the total and the pages agree. Under SQL NOT IN rules, a
     * single null CODIGO_TP in that table makes the count 0.
     */
    public static String construirCount(String periodo) {
        String respuesta = "select count(id) as TOTAL from TBCP_VENTA_NUEVA  WHERE  ESTADO=1 AND TRIM(CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA) AND PERIODO = " + literalPeriodo(periodo) ;
        return respuesta;
    }

    /**
     * This is the count for the coordinator pages of construirPaginado_C: active rows for the
     * quoted period.
     */
    public static String construirCountCoordinador(String periodo) {
        return "select count(id) as TOTAL from TBCP_COORDINADOR  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * This is the count for construirPaginadoRM, which uses the same ESTADO=1 and PERIODO filter.
     */
    public static String construirCountRM(String periodo) {
        return "select count(id) as TOTAL from TBCP_RENOVACION_M  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * ESTADO!=0 matches construirPaginadoPAGO_RENOVF, so the total covers the same rows the pages
     * show.
     */
    public static String construirCountPAGO_RENOVF(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_RENOV_FIJAS  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * There is no period filter. This is the count for construirConsPaginadoPAGO_RENOVF, which
     * also keeps only ESTADO=1.
     */
    public static String construirConsCountPAGO_RENOVF() {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_RENOV_FIJAS  WHERE  ESTADO=1";
    }

    /**
     * Counts active TBCP_PEND_ANTERIORES_FIJAS rows for one quoted period.
     */
    public static String construirCountPEND_ANT_F(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_ANTERIORES_FIJAS  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * This count and construirCountCE split active descuento rows by motivo. A row whose MOTIVO is
     * null satisfies neither = nor !=, so it is counted by neither.
     */
    public static String construirCountCD(String periodo) {
        return "select count(id) as TOTAL from TBCP_CARGA_DESCUENTOS  WHERE  ESTADO=1 and upper(trim(motivo))!='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * This is the count for construirPaginadoCE, using the same EXCEPCION test after trim and
     * upper-case.
     */
    public static String construirCountCE(String periodo) {
        return "select count(id) as TOTAL from TBCP_CARGA_DESCUENTOS  WHERE  ESTADO=1 and upper(trim(motivo))='EXCEPCION' AND PERIODO=" + literalPeriodo(periodo);
    }

    public static String construirCountPA(String periodo) {
        return "select count(id) as TOTAL from TBCP_AJUSTES  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * ESTADO!=0 matches the filter in construirPaginadoRF, so pages and total cover the same rows.
     */
    public static String construirCountRF(String periodo) {
        return "select count(id) as TOTAL from TBCP_RENOVACION_F  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Pairs with construirPaginadoPPVN, which also keeps every non-zero ESTADO for the period.
     */
    public static String construirCountPPVN(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE  ESTADO!=0 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * There is no period filter. Pairs with consConstruirPaginadoPPVN, which also keeps only
     * ESTADO=1.
     */
    public static String construirConsCountPPVN() {
        return "select count(id) as TOTAL from TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE  ESTADO=1";
    }

    /**
     * Counts active TBCP_PEND_MESES_ANTERIORES rows for one quoted period.
     */
    public static String construirCountMESES(String periodo) {
        return "select count(id) as TOTAL from TBCP_PEND_MESES_ANTERIORES  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * This is the period-free count for construirConsPaginadoMESES.
     */
    public static String construirConsCountMESES() {
        return "select count(id) as TOTAL from TBCP_PEND_MESES_ANTERIORES  WHERE  ESTADO=1";
    }

    /**
     * Counts active TBCP_CLAWBACK rows for one quoted period.
     */
    public static String construirCountCW(String periodo) {
        return "select count(id) as TOTAL from TBCP_CLAWBACK  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * This is the period-free count for construirConsPaginadoCW.
     */
    public static String construirConsCountCW() {
        return "select count(id) as TOTAL from TBCP_CLAWBACK  WHERE  ESTADO=1" ;
    }

    /**
     * Counts the same active rows per period that construirKamAll returns.
     */
    public static String construirCountKAM(String periodo) {
        return "select count(id) as TOTAL from TBCP_KAM  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Counts the same active rows per period that construirSPAll returns.
     */
    public static String construirCountSP(String periodo) {
        return "select count(id) as TOTAL from TBCP_SOPORTE_BONOS  WHERE  ESTADO=1 AND PERIODO=" + literalPeriodo(periodo);
    }

    /**
     * Matches the segment name case-insensitively and plazo exactly. String.valueOf turns a null
     * segmento into the text null, so the lookup finds no row instead of throwing.
     */
    public static String construirSegmento(String segmento, int plazo) {
        // With segment Pyme and plazo 24, the filter reads UPPER(T01.NOMBRE) = UPPER('Pyme') AND
        // T02.ESTADO=1 AND T02.PLAZO =24.
        return "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION WHERE UPPER(T01.NOMBRE) = UPPER('" + String.valueOf(segmento).replace("'", "''") + "') AND T02.ESTADO=1 AND T02.PLAZO =" + plazo ;
    }

    /**
     * Both inputs are trimmed and quote-doubled, and both columns are trimmed and upper-cased, so
     * case and surrounding spaces never block a match. A null argument throws at trim().
     */
    public static String construirSegmentoM(String segmento, String Ejecutivo) {
        return "SELECT T02.VENCIDO, T02.VIGENTE FROM TBCP_SEGMENTO_M T01 JOIN TBCP_PORCENTAJE_EJECUTIVO T02 ON T01.AGRUPACION_M = T02.AGRUPACION_M WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND UPPER(TRIM(T02.EJECUTIVO)) =UPPER('" + Ejecutivo.trim().replace("'", "''") + "')";
    }

    /**
     * The bare integer plazo is passed through UPPER, so Oracle converts it to text and compares
     * it with the trimmed PLAZO column as strings, for example '24' = '24'.
     */
    public static String construirSegmentoF(String segmento, int Plazo) {
        return "SELECT T02.IGUAL, T02.DOWNGRADE FROM TBCP_SEGMENTO_F T01 JOIN TBCP_PORCENTAJE_RENOVACION T02 ON T01.AGRUPACION_F = T02.AGRUPACION_F WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND UPPER(TRIM(T02.PLAZO)) =UPPER("+Plazo+")";
    }

    /**
     * Returns every active row whose MAYOR contains SI and whose PLAZO is at or below the given
     * one. Plazo 36 can therefore return the rows for 12 and 24 together, and the caller must
     * choose among them.
     */
    public static String construirSegmentoFMAYOR(String segmento, int Plazo) {
        return "SELECT T02.IGUAL, T02.DOWNGRADE FROM TBCP_SEGMENTO_F T01 JOIN TBCP_PORCENTAJE_RENOVACION T02 ON T01.AGRUPACION_F = T02.AGRUPACION_F WHERE UPPER(TRIM(T01.NOMBRE)) = UPPER('" + segmento.trim().replace("'", "''") + "') AND T02.ESTADO=1 AND MAYOR LIKE '%SI%' AND UPPER(TRIM(T02.PLAZO)) <=UPPER("+Plazo+")";
    }

    /**
     * Unlike construirSegmento, it has no T02.ESTADO condition. It filters on MAYOR = 1 and PLAZO
     * up to the given value, so several percentages can come back.
     */
    public static String construirSegmentoMayor(String segmento, int plazo) {
        return "SELECT T02.PORCENTAJE FROM TBCP_SEGMENTO T01 JOIN TBCP_PORCENTAJE_VENTA_NUEVA T02 ON T01.AGRUPACION = T02.AGRUPACION WHERE UPPER(T01.NOMBRE) = UPPER('" + String.valueOf(segmento).replace("'", "''") + "') AND MAYOR= 1 AND T02.PLAZO <=" + plazo;
    }

    /**
     * The long id is written as a bare number, so no quoting applies. An unknown id yields an
     * empty result.
     */
    public static String construirGetArchivo(long id) {
        return "SELECT * FROM TBCP_ARCHIVOS WHERE ID = " + id;
    }

    /**
     * Same pattern as construirGetArchivo, but over TBCP_ESTADO_PROCESO.
     */
    public static String construirGetEstado(long id) {
        return "SELECT * FROM TBCP_ESTADO_PROCESO WHERE ID = " + id;
    }

    /**
     * Returns the distinct menu TIPO and role name pairs reachable from the user whose TOKEN
     * matches exactly, through active role-function links.
     */
    public static String construirMenu(String token) {
        // The token subquery sits on the right of =, so Oracle raises an error if two users share
        // a token. If none matches, it yields null and the menu is empty.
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

    /**
     * Copies one pending row, chosen by id, into TBCP_CLAWBACK, with COMISION_PAGADA becoming
     * CLAWBACK and the source ID becoming REFERENCIA. A missing id inserts zero rows without an
     * error.
     */
    public static String construirEnvioClawBack(long id) {
        return "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )"
                +"\nSELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = " + id ;
    }

    /**
     * Copies one TBCP_SEGUNDA_FAC row by id. COMISION fills both COMISION and CLAWBACK, and
     * COMISION_PENDIENTE is written as 0.
     */
    public static String construirEnvioClawBackSF(long id) {
        return "INSERT INTO TBCP_CLAWBACK (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )"
                + "\nSELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION, 0, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_SEGUNDA_FAC  WHERE ID = " + id ;
    }

    /**
     * Copies one TBCP_PEND_PAGO_RENOV_FIJAS row into TBCP_PEND_ANTERIORES_FIJAS with ESTADO 1 and
     * REFERENCIA set to its ID.
     */
    public static String construirEnviarMAnt(long id) {
        return "INSERT INTO TBCP_PEND_ANTERIORES_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,\n" +
                "NUM_ENLACE,NUM_ORDEN,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,\n" +
                "MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA)\n" +
                "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = " + id;
    }

    /**
     * Inserts a copy of the chosen row into the same table with ESTADO 7. construirPPRF later
     * leaves out ESTADO 7, so such copies do not show in that list.
     */
    public static String construirEnviarCopia(long id) {
        return "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS (CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO)\n" +
                "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,7,PERIODO FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = " + id;
    }


    /**
     * Returns only the SELECT half of construirEnviarMAnt for one id, which lets a caller read the
     * exact values that the insert would write.
     */
    public static String construirEnviarMAnt2(long id){
        String select = "SELECT  CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,\n" +
                "TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,\n" +
                "BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,1,PERIODO,ID FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE ID = ";
        // The id is appended after 'WHERE ID = ', so the statement ends with the number.
        return select + id;
    }

    /**
     * Copies one pending venta row into TBCP_PEND_MESES_ANTERIORES with ESTADO 1 and REFERENCIA
     * set to the ID. COMISION_A_PAGAR is copied by name and no TASA_PERIODO is written.
     */
    public static String construirEnvioMeses(long id){
        String select = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * COMISION_PENDIENTE becomes the target's COMISION_A_PAGAR and TASA_PERIODO is carried across.
     * The column lists are positional, so their order must stay aligned.
     */
    public static String construirEnvioSegunda(long id){
        String select = "INSERT INTO TBCP_SEGUNDA_FAC (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE, TASA_PERIODO )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * This is a single-row self-copy with ESTADO 7 and no REFERENCIA, so the new row cannot be
     * traced back to its source through that column.
     */
    public static String construirEnvioCopia(long id){
        String select = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, 7, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Self-copies one row, forcing EXCEPCION to 'NO' and ESTADO to 1 while every other value is
     * kept.
     */
    public static String construirEnvioCopia2(long id){
        String select = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ESTADO, NOMBRE_CLIENTE )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, 'NO', BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, 1, NOMBRE_CLIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Like construirEnvioMeses, but COMISION_A_PAGAR is taken from COMISION_PENDIENTE and
     * TASA_PERIODO is copied.
     */
    public static String construirEnvioMeseAnt(long id){
        String select = "INSERT INTO TBCP_PEND_MESES_ANTERIORES (ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, NOMBRE_CLIENTE,TASA_PERIODO )\n" +
                "SELECT  ORDEN_TRABAJO,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, ID, 1, NOMBRE_CLIENTE, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ID = ";
        return select + id;
    }
    /**
     * Doubles quotes but adds no surrounding quotes. A null input returns null, and concatenating
     * that null writes the four letters null into the SQL text.
     */
    private static String texto(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    /**
     * Quotes a non-null period through texto, so ab'c becomes 'ab''c'. A null becomes the bare
     * word NULL, which matches no row in an equality test.
     */
    private static String valorPeriodo(String periodo) {
        return periodo == null ? "NULL" : "'" + texto(periodo) + "'";
    }
    /**
     * Wraps the trimmed code in % on both sides for a case-insensitive substring match, so tasa
     * also matches CODIGO X_TASA_Y. A % or _ inside the code acts as a wildcard, and a null code
     * throws at trim().
     */
    public static String construirGetConf(String codigo) {
        String select = "SELECT VALOR FROM TBCP_CONFIGURACION WHERE UPPER(CODIGO) " +
                " LIKE UPPER('%" + texto(codigo.trim()) + "%') AND ESTADO=1";
        return select;
    }
    /**
     * Both tests are LIKE substring matches. The period is not trimmed, and a null period becomes
     * '%null%', which matches only text containing null.
     */
    public static String construirGetBloqueo(String codigo, String periodo) {
        String select = "SELECT PERIODO FROM TBCP_BLOQUEO WHERE UPPER(CATALOGO) " +
                " LIKE UPPER('%" + texto(codigo.trim()) + "%') AND ESTADO=1 AND PERIODO LIKE UPPER('%"+texto(periodo)+"%')";
        return select;
    }
    /**
     * This is an exact, case-insensitive match of the trimmed product name against NOMBRE, limited
     * to ESTADO 1 rows.
     */
    public static String construirGetProd(String codigo) {
        String select = "SELECT CODIGO FROM TBCP_PROD_SIN_COMISION " +
                " WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "') AND ESTADO=1";
        return select;
    }
    /**
     * This is an exact, case-insensitive name match with no ESTADO filter, so inactive groupings
     * are returned too.
     */
    public static String construirGetAgrup(String codigo) {
        String select = "SELECT * FROM TBCP_AGRUPACION WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    /**
     * Same as construirGetAgrup, but over TBCP_AGRUPACION_M.
     */
    public static String construirGetAgrupM(String codigo) {
        String select = "SELECT * FROM TBCP_AGRUPACION_M WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    /**
     * Same as construirGetAgrup, but over TBCP_AGRUPACION_F.
     */
    public static String construirGetAgrupF(String codigo) {
        String select = "SELECT * FROM TBCP_AGRUPACION_F WHERE UPPER(NOMBRE) " +
                " = UPPER('" + texto(codigo.trim()) + "')";
        return select;
    }
    /**
     * The period goes through valorPeriodo and the TIPO through texto. TIPO must match exactly,
     * including case and spaces.
     */
    public static String construirVentaNueva(String periodo,String p_tipo) {
        String select = "SELECT * FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+" AND TIPO ='" + texto(p_tipo)+"'";
        return select;
    }
    /**
     * This is Q_TBCP_INDICADORES_VN with the active-row and quoted period filter appended.
     */
    public static String construirIndicadoresVN(String periodo) {
        String select = "SELECT DISTINCT ID, PERIODO, CODIGO_TP, SEGMENTO  FROM TBCP_INDICADORES  WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    public static String construirRenovaM(String periodo) {
        String select = "SELECT * FROM TBCP_RENOVACION_M WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    /**
     * The period is trimmed before quoting, and the column side is trimmed as well, so padding on
     * either side does not block a match. A null periodo throws at trim().
     */
    public static String construirTasa(String periodo) {
        String select = "SELECT TASA_CAMBIO FROM VIEW_TBBO_TASA_CAMBIO_PERIODO WHERE TRIM(PERIODO) = " + valorPeriodo(periodo.trim());
        return select;
    }
    public static String construirRenovaF(String periodo) {
        String select = "SELECT * FROM TBCP_RENOVACION_F WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    /**
     * Unlike construirKamAll, it returns every column unscaled for the quoted period.
     */
    public static String construirKam(String periodo) {
        String select = "SELECT * FROM TBCP_KAM WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo);
        return select;
    }
    public static String construirSoporteBonos(String periodo) {
        String select = "SELECT * FROM TBCP_SOPORTE_BONOS WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    /**
     * Keeps only ESTADO 1, while construirPaginadoPPVN shows every non-zero state.
     */
    public static String construirPPVN(String periodo) {
        String select = "SELECT * FROM TBCP_PEND_PAGO_VENTAS_NUEVAS  WHERE ESTADO=1 AND PERIODO=" + valorPeriodo(periodo)+"";
        return select;
    }
    /**
     * The subquery takes the IDs of renewals whose "Tax Payer Id" equals one of four literal
     * spellings. The join keeps those whose customer code matches COD_AS400 in the cartera with a
     * NIT_CLIENTE other than 'CF'.
     */
    public static String construirLMCliente() {
        // Columns such as "Cstmr Cd" are quoted identifiers because their names contain spaces.
        // The quotes also make them case-sensitive, so the exact spelling must be kept.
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

    /**
     * Lists every renewal whose "Tax Payer Id" text starts with the character 0, with its ID.
     */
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
    /**
     * Returns the distinct trimmed codes of users holding any role listed in TBCP_WF_ROL_REPORTE,
     * minus the codes in active TBCP_EJECUTIVO_BAJA rows.
     */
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
    /**
     * Keeps every row except those in states 0, 5 and 7. Copies made by construirEnviarCopia carry
     * ESTADO 7 and are therefore left out.
     */
    public static String construirPPRF(String periodo) {
        String select = "SELECT * FROM TBCP_PEND_PAGO_RENOV_FIJAS  WHERE ESTADO!=0 AND ESTADO!=7 AND ESTADO!=5";
        return select;
    }
    /**
     * The order number is trimmed and compared as a quoted text literal. construirInfoFact instead
     * builds a numeric comparison on the same column.
     */
    public static String construirGetInfo(String ORDEN_TRABAJO) {
        String select = "SELECT * FROM TBCP_INFORMACION_FACTURAS  WHERE NUMERO_ORDEN='"+ texto(ORDEN_TRABAJO.trim()) +"'";
        return select;
    }
    /**
     * The code is quote-doubled but not trimmed, while every table side is trimmed, so callers
     * must pass a code without surrounding spaces. The int period is written as a bare number.
     */
    public static String construirNombre(String CODIGO, int periodo) {
        String codigo = texto(CODIGO);
        // UNION merges seven branches and removes identical rows, so a person with the same names
        // in several tables appears once. Branches without a manager or coordinator supply '' for
        // those columns.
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
    /**
     * This is an exact match of the trimmed, quote-doubled anexo against ANEXO.
     */
    public static String construirArTracking(String ANEXO) {
        String select = "SELECT * FROM TBCP_AR_TRACKING_FACT  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"'";
        return select;
    }
    /**
     * The date text is converted with the dd/mm/rrrr mask, so it must be day/month/year. The query
     * returns transactions on or after that day for the trimmed anexo.
     */
    public static String construirDetFac(String FECHA_TRANSACCION,String ANEXO) {
        String select = "SELECT * FROM tbcp_transacciones  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"' "+
                "AND FFECHA>= to_date('"+texto(FECHA_TRANSACCION)+"','dd/mm/rrrr')";
        return select;
    }
    public static String construirV1Serdet(String ANEXO) {
        String select = "SELECT * FROM TBCP_V1SERDET  WHERE ANEXO = '"+ texto(ANEXO.trim()) +"'";
        return select;
    }
    /**
     * Returns the TIPO_PRODUCTO when the trimmed type exists in TBCP_PRODUCTOS_FIJO_MOVIL, and an
     * empty result otherwise.
     */
    public static String construirFijoMovil(String TP) {
        String select = "SELECT TIPO_PRODUCTO FROM TBCP_PRODUCTOS_FIJO_MOVIL\n" +
                "              WHERE TRIM(TIPO_PRODUCTO) = '"+texto(TP.trim())+"'";
        return select;
    }
    /**
     * LIKE is used without added wildcards, so it behaves as equality unless the anexo holds % or
     * _. The query keeps report rows whose anexo has no tracking row with a status listed in
     * TBCP_ESTADOS_ALTAS_AS400.
     */
    public static String construirDeBaja(String ANEXO) {
        String select = "SELECT * FROM TBCP_REPORTE_BAJAS WHERE TRIM(AR_SSCRBR_DD) LIKE '"+texto(ANEXO.trim())+"' " +
                "AND TRIM(AR_SSCRBR_DD) NOT IN (  SELECT TRIM(ANEXO) FROM TBCP_AR_TRACKING_FACT WHERE TRIM(ANEXO) LIKE '"+texto(ANEXO.trim())+"' \n" +
                "              and TRIM(STATUS_LINEA) IN (SELECT NOMBRE FROM TBCP_ESTADOS_ALTAS_AS400))";
        return select;
    }

    /**
     * Sums COMISION_A_PAGAR for one trimmed code in a numeric period. The result is null when
     * nothing matches.
     */
    public static String construirSuma1(String CODIGO_TP,int periodo) {
        String select = "SELECT SUM(VN.COMISION_A_PAGAR) TOTAL FROM TBCP_VENTA_NUEVA VN \n" +
                "WHERE TRIM(VN.CODIGO_TP) = '"+texto(CODIGO_TP.trim())+"' AND VN.PERIODO = "+periodo+" AND VN.ESTADO=1";

        return select;
    }
    /**
     * Returns three sums in one row over the same active rows. Each sum is null independently when
     * no rows exist, so all three need null handling.
     */
    public static String construirSumaVentaVarios(String CODIGO_TP, int periodo) {
        String select = "SELECT SUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION) COMISION, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE FROM TBCP_VENTA_NUEVA VN \n" +
                "WHERE TRIM(VN.CODIGO_TP) = '"+texto(CODIGO_TP.trim())+"' AND VN.PERIODO = "+periodo+" AND VN.ESTADO=1";

        return select;
    }



	/**
	 * Parses through BigDecimal, so non-numeric text throws NumberFormatException and null throws
	 * NullPointerException before any SQL exists. Valid input is rewritten in plain form: ' 007 '
	 * gives 7 and 1E3 gives 1000.
	 */
	private static String literalNumerico(String valor)
	{
		return new BigDecimal(valor.trim()).toPlainString();
	}

	//------------------------------------------------------------------------------------------------------------------------
	/*
	ENSAMBLADOR PARA OBTENER LA SUMA GENERAL POR TP
	*/
	public static String construirSumaComision(String CODIGO_TP, int periodo)
	{
		// Sums COMISION, not COMISION_A_PAGAR as in construirSuma1, for the trimmed code and
		// numeric period.
		String sql="SELECT SUM(VN.COMISION) TOTAL FROM TBCP_VENTA_NUEVA VN \n"+
				"WHERE TRIM(VN.CODIGO_TP) = '" + CODIGO_TP.trim().replace("'", "''") + "' AND VN.PERIODO = " + periodo + " AND VN.ESTADO=1";
		return sql;
	}
	public static String construirSuma2(String CODIGO_TP, int periodo)
	{
		// Sums the TOTAL column of active TBCP_RENOVACION_F rows for one code and period.
		String sql="SELECT SUM(RF.TOTAL) TOTAL FROM TBCP_RENOVACION_F RF\n" +
                "WHERE TRIM(RF.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND RF.PERIODO = " + periodo + " AND RF.ESTADO=1";
		return sql;
	}
	public static String construirSuma3(String CODIGO_TP, int periodo)
	{
		// Sums CLAWBACK amounts as stored, without the per-row rate that construirSuma103 applies.
		String sql="SELECT SUM(AJ.CLAWBACK) TOTAL FROM TBCP_CLAWBACK AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma103(String CODIGO_TP, int periodo)
	{
		// Each row is multiplied by its own TASA_PERIODO before summing. Rows (10, 7.5) and (4, 8)
		// give 75 + 32 = 107, and a row with a null rate adds nothing.
		String sql="SELECT SUM((AJ.CLAWBACK * AJ.TASA_PERIODO)) TOTAL FROM TBCP_CLAWBACK AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma4(String CODIGO_TP, int periodo)
	{
		// Leaves out the EXCEPCION motivo, whose amounts construirSumatoriaDes sums instead. Rows
		// with a null MOTIVO are excluded by the != test.
		String sql="SELECT SUM(AJ.MONTO) TOTAL FROM TBCP_CARGA_DESCUENTOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 and upper(trim(motivo))!='EXCEPCION' ";
		return sql;
	}
	public static String construirSuma5(String CODIGO_TP, int periodo)
	{
		// Sums COMISION_A_PAGAR as stored, unlike construirSuma105, which weights each row by its
		// rate.
		String sql="SELECT SUM(AJ.COMISION_A_PAGAR) TOTAL FROM TBCP_PEND_MESES_ANTERIORES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma105(String CODIGO_TP, int periodo)
	{
		// This is the rate-weighted counterpart of construirSuma5. Amount 20 at rate 8 contributes
		// 160.
		String sql="SELECT SUM((AJ.COMISION_A_PAGAR * AJ.TASA_PERIODO)) TOTAL FROM TBCP_PEND_MESES_ANTERIORES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma6(String CODIGO_TP, int periodo)
	{
		// Sums COMISION_PENDIENTE of active TBCP_PEND_ANTERIORES_FIJAS rows for one trimmed code
		// and period.
		String sql="SELECT SUM(AJ.COMISION_PENDIENTE) TOTAL FROM TBCP_PEND_ANTERIORES_FIJAS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma7(String CODIGO_TP, int periodo)
	{
		// Only ESTADO 1 rows are summed, while construirPaginadoPA lists every non-zero state.
		String sql="SELECT SUM(AJ.AJUSTE) TOTAL FROM TBCP_AJUSTES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma8(String CODIGO_TP, int periodo)
	{
		// Matches on COD_EJECUTIVO_COMERCIAL. construirSuma9 matches the soporte code and sums
		// COMISION_SOPORTE instead.
		String sql="SELECT SUM(AJ.COMISION_COMERCIAL) TOTAL FROM TBCP_RENOVACION_M AJ\n" +
                "WHERE TRIM(AJ.COD_EJECUTIVO_COMERCIAL) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma9(String CODIGO_TP, int periodo)
	{
		// Matches the code against COD_EJECUTIVO_SOPORTE, so one person can earn in both this sum
		// and construirSuma8.
		String sql="SELECT SUM(AJ.COMISION_SOPORTE) TOTAL FROM TBCP_RENOVACION_M AJ\n" +
                "WHERE TRIM(AJ.COD_EJECUTIVO_SOPORTE) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma10(String CODIGO_TP, int periodo)
	{
		// construirSuma10, 11 and 12 differ only in the MOTIVO literal. Each compares the trimmed,
		// upper-cased motivo, so spacing and case in stored motivos do not matter.
		String sql="SELECT SUM(AJ.MONTO) TOTAL FROM TBCP_ASEGURADOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 and upper(trim(MOTIVO))='BONO ESPECIALISTA'";
		return sql;
	}
	public static String construirSuma11(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.MONTO) TOTAL FROM TBCP_ASEGURADOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 and upper(trim(MOTIVO))='BONO EJECUTIVO'";
		return sql;
	}
	public static String construirSuma12(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.MONTO) TOTAL FROM TBCP_ASEGURADOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 and upper(trim(MOTIVO))='BONO ASEGURADO'";
		return sql;
	}
	public static String construirSuma13(String CODIGO_TP, int periodo)
	{
		// Sums the unscaled COMISION of active TBCP_KAM rows for one code and period.
		String sql="SELECT SUM(AJ.COMISION) TOTAL FROM TBCP_KAM AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}

	public static String construirSumaSP(String CODIGO_TP, int periodo)
	{
		// Same shape as construirSuma13, but over TBCP_SOPORTE_BONOS.
		String sql="SELECT SUM(AJ.COMISION) TOTAL FROM TBCP_SOPORTE_BONOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma14(String CODIGO_TP, int periodo)
	{
		// Sums the stored TOTAL_PAGAR of active coordinator rows, without the rounding that
		// construirPaginado_C applies.
		String sql="SELECT SUM(AJ.TOTAL_PAGAR) TOTAL FROM TBCP_COORDINADOR AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
	ENSAMBLADOR PARA OBTENER INFORMACION DE ORDEN-FACTURA
	 */
	public static String construirInfoFact(String orden)
	{
		// Returns only a WHERE fragment that starts with a space, so the caller must put it after
		// a SELECT. A non-numeric order throws NumberFormatException in literalNumerico.
		String sql=" WHERE NUMERO_ORDEN="+literalNumerico(orden.trim().toUpperCase());
		return sql;
	}

	//------------------------------------------------------------------------------------------------------------------------
	/*
	ENSAMBLADOR PARA SELECT TODOS COORDINADORES
	 */
	public static String construirCoordinadores(String periodo)
	{
		// The period is checked and normalized by literalNumerico, so ' 0012 ' is written as 12.
		String sql="SELECT * FROM TBCP_COORDINADOR WHERE ESTADO=1 AND PERIODO="+literalNumerico(periodo);
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA INDICADORES
		*/
	public static String construirIndicadores(String periodo)
	{
		// This one-argument overload returns whole active rows for a numeric period, while the
		// two-argument construirIndicadores returns four columns for one code.
		String sql="SELECT * FROM TBCP_INDICADORES WHERE ESTADO=1 AND PERIODO="+literalNumerico(periodo);
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA KAM
	 */
	public static String construirKamAll(String periodo, double factor)
	{
		String sql="";
		// There is no rownum window, so all active rows for the period come back at once. COMISION
		// is rounded to two places after scaling: 10.123 times 2 gives 20.246, shown as 20.25.
		String fs2 = "SELECT * FROM ( SELECT ID, CODIGO_TP, EJECUTIVO, PORCENTAJE, ROUND((COMISION* %s ),2) COMISION, ESTADO, PERIODO, SEGMENTO FROM" +
				" (SELECT * FROM TBCP_KAM ORDER BY id) WHERE ESTADO=1 AND PERIODO=%s)";
		// factor+"" uses Double.toString, so 2 becomes 2.0 and very small or large factors are
		// written in E notation.
		sql =String.format(fs2,factor+"",literalNumerico(periodo));
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA SOPORTE BONOS
	 */
	public static String construirSPAll(String periodo, double factor)
	{
		String sql="";
		// Same query as construirKamAll, but over TBCP_SOPORTE_BONOS.
		String fs2 = "SELECT * FROM ( SELECT ID, CODIGO_TP, EJECUTIVO, PORCENTAJE, ROUND((COMISION* %s ),2) COMISION, ESTADO, PERIODO, SEGMENTO FROM" +
				" (SELECT * FROM TBCP_SOPORTE_BONOS ORDER BY id) WHERE ESTADO=1 AND PERIODO=%s)";
		sql =String.format(fs2,factor+"",literalNumerico(periodo));
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA ARCHIVOS
	 */
	public static String construirArchivosAll(int periodo)
	{
		// The int period is written as a bare number, and only ESTADO 1 files are listed.
		String sql="SELECT * FROM TBCP_ARCHIVOS WHERE ESTADO=1 AND PERIODO="+periodo;
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE VENTA_NUEVA CON CONVERSION
	 */
	public static String construirPaginado(long idf,long idi, int periodo, double factor)
	{
		// The inner subquery drops codes found in TBCP_EJECUTIVO_BAJA before rownum is applied, so
		// pages number only the remaining rows. This matches construirCount.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,ANIO,MES,DIA,SISTEMA,GERENTE_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,VENDEDOR_TB_CONFIRMADO,CODIGO_TP,COD_CLIENTE,CLIENTE,PRODUCTO_TB,ANE_INS,TELEFONO,COD_VENTA,NOMBRE_VENTA,(SUM_OF_MONTO_VENTA_USD * %s ) SUM_OF_MONTO_VENTA_USD," +
				"MAX_OF_MESES_CONTRATO,TRANSACCION,SEGMENTO,PERIODO,ESTADO,USUARIO,COMENTARIO,EXCEPCION,RENOVACION,(BASE_PAGO * %s ) BASE_PAGO,(COMISION * %s ) COMISION,(COMISION_A_PAGAR * %s ) COMISION_A_PAGAR,(COMISION_PENDIENTE * %s ) COMISION_PENDIENTE,ALCANCE_META,KPI, rownum AS rnum\n" +
				"        FROM   (SELECT *\n" +
				"                FROM   TBCP_VENTA_NUEVA\n" +
				"                WHERE TRIM(CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA)\n" +
				"                ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// The arguments fill the slots in order: five factors, the period, idf as the rownum cap,
		// and idi as the lowest rnum. idf 20 with idi 11 returns the 11th to 20th rows.
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	//----------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE DESCUENTOS CON CONVERSIÓN
	 */
	public static String construirPaginadoCD(int periodo,long idf,long idi,double factor)
	{
		// The parameter order differs from construirPaginado (periodo comes first here), so
		// callers must not swap the arguments. The EXCEPCION motivo is left out.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,(MONTO*%s) MONTO,MOTIVO," +
				"        REFERENCIA,ESTADO,PERIODO, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_CARGA_DESCUENTOS ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND UPPER(TRIM(MOTIVO))!='EXCEPCION' AND PERIODO = %s AND rownum <= %s)\n" +
				"        WHERE  rnum >= %s";
		// Fills the one factor, the period, idf as the upper bound and idi as the lower bound.
		String fs = String.format(fs2,factor+"", periodo+"",idf+"",idi+"");
		return fs;
	}
	//----------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE EXCEPCIONES CON CONVERSIÓN
	 */
	public static String construirPaginadoCE(int periodo,long idf,long idi,double factor)
	{
		// This is the complement of construirPaginadoCD over the same table: only EXCEPCION rows,
		// paged the same way.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,(MONTO*%s) MONTO,MOTIVO," +
				"        REFERENCIA,ESTADO,PERIODO, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_CARGA_DESCUENTOS ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND UPPER(TRIM(MOTIVO))='EXCEPCION' AND PERIODO = %s AND rownum <= %s)\n" +
				"        WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"", periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE AJUSTES CON CONVERSIÓN
	 */
	public static String construirPaginadoPA(long idf,long idi, int periodo,double factor)
	{
		// Keeps every non-zero ESTADO for the period. Five money columns are scaled, and the slot
		// order is five factors, period, idf, idi.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE,\n" +
				"        FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, \n" +
				"        NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO,(MONTO_MENSUAL*%s) MONTO_MENSUAL, COM_COMISIONES, EXCEPCION,\n" +
				"        (BASE_PAGO*%s) BASE_PAGO,(COMISION*%s) COMISION,(AJUSTE*%s) AJUSTE,(COMISION_PENDIENTE*%s) COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, \n" +
				"        ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM TBCP_AJUSTES ORDER BY id)\n" +
				"        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" +
				" WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE COORDINADORES CON CONVERSIÓN
	 */
	public static String construirPaginado_C(long idf,long idi, int periodo,double factor)
	{
		// Scales six columns. The last three are rounded to two places after scaling, while META,
		// TOTAL_VENTAS and BONO_AUT keep full precision.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP,COORDINADOR,GERENTE,(META* %s ) META,(TOTAL_VENTAS* %s) TOTAL_VENTAS,(BONO_AUT* %s) BONO_AUT,KPI,\n" +
				"        CUMPLIMIENTO,ROUND((TOTAL_BONO* %s),2) TOTAL_BONO,ROUND((BONO_PAGAR_KPI* %s),2) BONO_PAGAR_KPI, ROUND((TOTAL_PAGAR* %s),2) TOTAL_PAGAR, ESTADO,PERIODO, rownum AS rnum\n" +
				"        FROM  (SELECT * FROM TBCP_COORDINADOR ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE RENOVACION_M; LA CUOTA MENSUAL SE CONVIERTE CON EL INVERSO
	 */
	public static String construirPaginadoRM(long idf,long idi, int periodo,double factor, double inverso)
	{
		// CUOTA_MENSUAL is scaled by 1/inverso, and the four other money columns by factor.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,MES,DIA,FECHA_SUB_ANTERIOR,MESES_PEND,TIPO_FACT_SUBSIDIO,TIPO_SUBSIDIO,ID_TIPO_FACT_SUB,ANULADA,ANEXO,TELEFONO,AGENCIA,\n" +
				"        NOMBRE_AGENCIA,TIPO_CLIENTE,NIT,NUMERO_CLIENTE,NOMBRE_CLIENTE,PROMOCION,MESES_PROMOCION,COD_PLAN_VOZ,\n" +
				"        PLAN_VOZ,ROUND((CUOTA_MENSUAL * %s),2) CUOTA_MENSUAL,COD_EJECUTIVO_SOPORTE,NOM_EJECUTIVO_SOPORTE,\n" +
				"        COD_EJECUTIVO_COMERCIAL,EJE_COM_CONFIRMADO,SEGMENTO,SEGMENTO_SOPORTE,(UPGRADE*%s) UPGRADE,ROUND((MONTO_RENOVACION*%s),2) MONTO_RENOVACION,\n" +
				"        ESTATUS_CONTRATO,ROUND((COMISION_COMERCIAL*%s),2) COMISION_COMERCIAL,ROUND((COMISION_SOPORTE*%s),2) COMISION_SOPORTE,        PERIODO,ESTADO, MENSAJE, FECHA,CO_SOPORTE, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_RENOVACION_M ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// With inverso 8, 1/8 gives 0.125. Because the division is double arithmetic, an inverso
		// of 0 yields Infinity in the text instead of throwing.
		String fs = String.format(fs2,(1/inverso)+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE PENDIENTES DE PAGO DE RENOVACIONES FIJAS POR PERIODO
	 */
	public static String construirPaginadoPAGO_RENOVF(long idf,long idi, int periodo,double factor)
	{
		// Three columns are scaled, and every non-zero ESTADO is kept for the period.
		// construirCountPAGO_RENOVF counts the same rows.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, " +
				"        NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, " +
				"        VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, (MONTO_MENSUAL* %s) MONTO_MENSUAL, (BASE_PAGO* %s) BASE_PAGO, (COMISION_PENDIENTE* %s) COMISION_PENDIENTE, " +
				"        ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_PEND_PAGO_RENOV_FIJAS ORDER BY id)\n" +
				"        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE PENDIENTES DE PAGO DE RENOVACIONES FIJAS SIN FILTRO DE PERIODO
	 */
	public static String construirConsPaginadoPAGO_RENOVF(long idf,long idi,double factor)
	{
		// There is no period slot, so the arguments are three factors, idf, idi. Only ESTADO 1
		// rows are paged, matching construirConsCountPAGO_RENOVF.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, " +
				"        NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, " +
				"        VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, (MONTO_MENSUAL* %s) MONTO_MENSUAL, (BASE_PAGO* %s) BASE_PAGO, (COMISION_PENDIENTE* %s) COMISION_PENDIENTE, " +
				"        ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_PEND_PAGO_RENOV_FIJAS ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"",factor+"",factor+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE PENDIENTES ANTERIORES FIJAS
	 */
	public static String construirPaginadoPEND_ANT_F(long idf,long idi, int periodo)
	{
		// Takes no factor, so amounts come back unscaled. The arguments are period, idf, idi.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,NUM_ORDEN,TIPO_TRANSACCION,NOMBRE_PRODUCTO,PLAZO_CONTRATO,VALOR_ANT_USD,VALOR_ACT_USD,DIFERENCIA,COMENTARIO,MONTO_MENSUAL,BASE_PAGO,COMISION_PENDIENTE,ESTADO_INSTALACION,ESTADO_ORDEN,ESTADO_LIN_SERV,ESTADO,PERIODO,REFERENCIA, rownum AS rnum\n" +
				"        FROM   (SELECT *\n" +
				"                FROM   TBCP_PEND_ANTERIORES_FIJAS\n" +
				"                ORDER BY id)\n" +
				"        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		String fs = String.format(fs2,periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE RENOVACION_F CON CONVERSIÓN
	 */
	public static String construirPaginadoRF(long idf,long idi, int periodo,double factor)
	{
		// Four money columns are scaled. VALOR_ANT, VALOR_ACT and DIFERENCIA come back as stored.
		String fs2="SELECT * FROM (\n" +
				"        SELECT ID,CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, COD_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUMERO_ENLACE, \n" +
				"        NUMERO_ORDEN,ESTADO_PEDIDO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, DOWNGRADE, (MONTO_MENS * %s) MONTO_MENS,\n" +
				"        (BASE_PAGO * %s) BASE_PAGO, (TOTAL* %s) TOTAL, (COMISION_PEND* %s) COMISION_PEND, PERIODO, ESTADO, MENSAJE, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_RENOVACION_F ORDER BY id)\n" +
				"        WHERE ESTADO!=0 AND PERIODO=%s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}



	public static String construirPaginadoPPVN(long idf, long idi,int periodo, double factor) {
		// ddias is the whole number of days from FECHA_TRANSACCION, parsed as DD/MM/YYYY, to
		// today. A transaction ten days ago gives 10, and text in another format makes the query
		// fail.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, TASA_PERIODO, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		// The arguments are five factors, the period, idf as the cap and idi as the lowest rnum.
		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "",periodo + "", idf + "",
				idi + "");

		return fs;

	}
	
	/**
	 * Each row is scaled by its own TASA_PERIODO, so rows from different periods can carry
	 * different rates within one page.
	 */
	public static String construirPaginadoPPVN_Q(long idf,long idi, int periodo,double factor)
	{
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* TASA_PERIODO) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO * TASA_PERIODO) BASE_PAGO,(COMISION* TASA_PERIODO) COMISION,(COMISION_PAGADA* TASA_PERIODO) COMISION_PAGADA,(COMISION_PENDIENTE* TASA_PERIODO) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, TASA_PERIODO, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + " WHERE  rnum >= %s";
		// The template has just three %s slots: the period, the cap and the lowest rnum.
		String fs = String.format(fs2, periodo + "", idf + "", idi + "");
		return fs;
	}

	/**
	 * This pager has no period filter and only ESTADO 1 rows; consConstruirPaginadoPPVN and
	 * construirConsCountPPVN share that filter.
	 */
	public static String consConstruirPaginadoPPVN(long idf, long idi, double factor) {
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");

		return fs;
	}

	public static String construirPaginadoMESES(long idf, long idi, int periodo, double factor) {


		// Same columns as the PPVN pager, but with COMISION_A_PAGAR in place of COMISION_PENDIENTE
		// and no TASA_PERIODO column.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION, (COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_A_PAGAR* %s) COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_MESES_ANTERIORES ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND  PERIODO=%s AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", periodo + "",
				idf + "", idi + "");

		return fs;

	}

	public static String construirConsPaginadoMESES(long idf, long idi, double factor) {


		// This is the period-free variant, restricted to ESTADO 1 and paired with
		// construirConsCountMESES.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION, (COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_A_PAGAR* %s) COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(CAST(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY') AS NUMBER))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_MESES_ANTERIORES ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");

		return fs;

	}

	public static String construirPaginadoCW(long idf, long idi, int periodo, double factor) {
		// Here the ddias column is FECHA_TRANSACCION under that alias, so readers get the date
		// text rather than the day count the pending-payment pagers compute.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(CLAWBACK* %s) CLAWBACK,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, FECHA_TRANSACCION ddias, rownum AS rnum\n"
				+ "        FROM (SELECT * FROM  TBCP_CLAWBACK ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", periodo + "",
				idf + "", idi + "");

		return fs;
	}

	public static String construirConsPaginadoCW(long idf, long idi, double factor) {
		// This is the period-free variant of construirPaginadoCW, limited to ESTADO 1 rows.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(CLAWBACK* %s) CLAWBACK,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, FECHA_TRANSACCION ddias, rownum AS rnum\n"
				+ "        FROM (SELECT * FROM  TBCP_CLAWBACK ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");

		return fs;
	}

	/**
	 * The %S conversion upper-cases the quote-doubled anexo in Java. palabra is trimmed,
	 * quote-doubled and wrapped in UPPER as a LIKE pattern, so the caller supplies any wildcards,
	 * for example %ABC%.
	 */
	public static String construirSelectAnexo(String anexo, String palabra) {

		String fs = String.format(
				"SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND UPPER(TRIM(ANE_INS)) = UPPER('%S') AND UPPER(TRIM(TRANSACCION)) LIKE ",
				anexo.trim().replace("'", "''"));

		fs = fs + "UPPER('" + palabra.trim().replace("'", "''") + "')";

		return fs;

	}

	/**
	 * Same as the two-argument form, plus a bare numeric PERIODO filter appended at the end.
	 */
	public static String construirSelectAnexo(String anexo, String palabra, int periodo) {

		String fs = String.format(
				"SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND UPPER(TRIM(ANE_INS)) = UPPER('%S') AND UPPER(TRIM(TRANSACCION)) LIKE ",
				anexo.trim().replace("'", "''"));

		fs = fs + "UPPER('" + palabra.trim().replace("'", "''") + "')" + " and PERIODO=" + periodo;

		return fs;

	}

	/**
	 * Builds the Q_SELECT_ANEXO2 update with the period in both %S slots. palabra is appended in
	 * quotes without UPPER while TRANSACCION is upper-cased, so callers must pass palabra in
	 * capitals.
	 */
	public static String construirSelectAnexo(String palabra, int periodo) {

		String fs = String.format("UPDATE TBCP_VENTA_NUEVA SET RENOVACION='NO'\n" + "WHERE ID IN\n" + "(\n"
				+ "\tSELECT c.ID\n" + "\tfrom TBCP_VENTA_NUEVA c\n"
				+ "\t     left outer join \n\t     (\n\t     SELECT TRIM(RM.ANEXO) ANEXO FROM TBCP_RENOVACION_M RM\n"
				+ "\t\t WHERE PERIODO=%S \n" + "\t\t AND ESTADO=1)\n" + "\t\t t1 on TRIM(t1.ANEXO) = TRIM(c.ANE_INS)\n"
				+ "\t\t where t1.ANEXO is null \n" + "\tand c.ESTADO=1    \n" + "\tand c.ANE_INS NOT IN (' ')\n" + ")\n"
				+ " AND PERIODO = %S   AND UPPER(TRIM(TRANSACCION)) LIKE  ", periodo + "", periodo + "");

		fs = fs + " '" + palabra.trim().replace("'", "''") + "'";

		return fs;

	}

	public static String construirUsuario() {
		String fs2 = "SELECT ID, USERNAME, ESTADO FROM TBCP_USUARIO";
		return fs2;
	}

	/**
	 * Same behaviour as literalPeriodo: null becomes NULL and ab'c becomes 'ab''c'.
	 */
	private static String literalSql(String valor) {
		if (valor == null) {
			return "NULL";
		}
		return "'" + valor.replace("'", "''") + "'";
	}

	public static String construirCountASEGURADOS(String periodo) {
		String sql = "select count(id) as TOTAL from TBCP_ASEGURADOS  WHERE  ESTADO=1 AND PERIODO=" + literalSql(periodo);
		return (sql);
	}

	/**
	 * There is no rownum window, so all active rows for the quoted period come back. One factor
	 * scales MONTO.
	 */
	public static String construirASEGURADOSAll(String periodo, double factor) {
           
		String fs2 = "SELECT * FROM"
				+ " ( SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,(MONTO*%s) MONTO, MOTIVO, PERIODO, REFERENCIA, ESTADO"
				+ " FROM (SELECT * FROM TBCP_ASEGURADOS ORDER BY id) WHERE ESTADO=1 AND PERIODO=%s)";

		String fs = String.format(fs2, factor + "", literalSql(periodo));
		return fs;
	}

	public static String construirCountSEGUNDA_FAC(String periodo) {
		String sql = "select count(id) as TOTAL from TBCP_SEGUNDA_FAC  WHERE  ESTADO=1 AND PERIODO=" + literalSql(periodo);
		return (sql);

	}
	
	public static String construirConsCountSEGUNDA_FAC() {
		String sql = "select count(id) as TOTAL from TBCP_SEGUNDA_FAC  WHERE  ESTADO=1";
		return (sql);

	}
	

	/**
	 * There is no rownum cap, so every active row of the period is returned. The period filter
	 * sits in the outer query, which can see PERIODO because the inner select lists it.
	 */
	public static String construirSEGUNDA_FAC_All(String periodo) {
		
		String sql= "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,"
				+ "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,"
				+ "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
				+ "        FROM   (SELECT *\n"
				+ "                FROM   TBCP_SEGUNDA_FAC \n"
				+ "                ORDER BY id)\n"
				+ "        WHERE ESTADO=1)\n"
				+ " WHERE ESTADO=1 AND PERIODO="+literalSql(periodo);
		return sql;

	}

	public static String construirPaginadoSF(long idf, long idi, int periodo) {

		// The template slots are the unquoted period, the cap and the lowest rnum. Money columns
		// are not scaled here.
		String fs = String.format(
				"SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,"
				+ "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
				+ "        FROM   (SELECT *\n"
				+ "                FROM   TBCP_SEGUNDA_FAC \n"
				+ "                ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n"
				+ " WHERE  rnum >= %s",
				periodo + "", idf + "", idi + "");

		return fs;

	}

	public static String construirConsPaginadoSF(long idf, long idi) {

		// Pages active rows across all periods. It pairs with construirConsCountSEGUNDA_FAC.
		String fs = String.format(
				"SELECT * FROM   (\n"
						+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,"
						+ "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
						+ "        FROM   (SELECT *\n"
						+ "                FROM   TBCP_SEGUNDA_FAC \n"
						+ "                ORDER BY id)\n"
						+ "        WHERE ESTADO=1 AND rownum <= %s)\n"
						+ " WHERE  rnum >= %s",
				idf + "", idi + "");

		return fs;

	}
	
	public static String construirEJECUTIVO_B_All() {
		String sql = "SELECT * FROM TBCP_EJECUTIVO_BAJA  WHERE ESTADO=1";
		return sql;

	}

	public static String construirCountEJECUTIVO_B(String periodo) {

		// Counts active rows over all periods.
		String sql = "select count(id) as TOTAL from TBCP_EJECUTIVO_BAJA  WHERE  ESTADO=1";
		return (sql);

	}
	
	public static String construirEJECUTIVO_B_VN_All(long idf, long idi,double factor)
	{
		
		// Scales five money columns. There is no period filter, and the arguments are five
		// factors, idf, idi.
		String fs2 = "SELECT * FROM   (\n"
				+ "         SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
				+ "        FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, "
				+ "         NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO,(MONTO_MENSUAL*%s) MONTO_MENSUAL, "
				+ "         COM_COMISIONES, EXCEPCION, (BASE_PAGO*%s) BASE_PAGO, (COMISION*%s) COMISION, "
				+ "        (COMISION_PAGADA*%s) COMISION_PAGADA, (COMISION_PENDIENTE*%s) COMISION_PENDIENTE, "
				+ "         PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
				+ "         FROM (SELECT * FROM TBCP_EJECUTIVO_B_VN ORDER BY id)\n"
				+ "         WHERE ESTADO=1 AND rownum <= %s)\n" + "         WHERE  rnum >= %s";
		
		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");
		
		return fs;
		
		
	}


    // ############################################################################################
    //                        CONSULTAS PARA TBCP_EJECUTIVO_B_RF
    // ############################################################################################
    //Filtra los datos dependiendo del rango
    public static String construirEJECUTIVO_B_RF_All(long idf, long idi,double factor) {
        // Three factors, idf and idi fill the slots, and only ESTADO 1 rows are paged.
        // construirCountEJECUTIVO_B_RF counts the same rows.
        String fs2 = "SELECT * FROM   (\n  "
                + "       SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, "
                + "        NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN, TIPO_TRANSACCION, "
                + "         NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, "
                + "        (MONTO_MENS*%s) MONTO_MENS, (BASE_PAGO*%s) BASE_PAGO, (COMISION_PENDIENTE*%s) COMISION_PENDIENTE, "
                + "         PERIODO, ESTADO, REFERENCIA, rownum AS rnum\n         "
                + "FROM (SELECT * FROM TBCP_EJECUTIVO_B_RF ORDER BY id)\n  "
                + "       WHERE ESTADO=1 AND rownum <= %s)\n "
                + "        WHERE  rnum >= %s";
        String fs = String.format(fs2, factor + "", factor + "", factor + "", idf + "", idi + "");
        return fs;
    }

    //Cantidad de registros
    public static String construirCountEJECUTIVO_B_VN() {
        return "select count(id) as TOTAL from TBCP_EJECUTIVO_B_VN  WHERE  ESTADO=1";
    }

    //Cantidad de registros
    public static String construirCountEJECUTIVO_B_RF() {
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

    /**
     * Lists active cartera advisors for the numeric period whose COD_ASESOR is no user's
     * CODIGO_TP. Under SQL NOT IN rules, one null codigo_tp in TBCP_USUARIO_EXTRA empties the
     * result.
     */
    public static String construirCARTERAP_All(int periodo) {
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
          // The UE left joins walk from the executive to the coordinator (UE2) and then to that
          // coordinator's coordinator (UE3), so missing links yield null names instead of dropping
          // the row. RENOVACIONES_M adds R_COMERCIAL and R_SOPORTE, and that sum is null if either
          // part is null.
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
        // String.format with no arguments returns the text unchanged only while it contains no %
        // sign; adding one later would make it throw.
        String fs = String.format(fs2);
        return fs;
    }

     /**
      * The _Q columns are aliased to the same names as construirRESUMEN_EJECUTIVO_All, so one row
      * mapper can read either result.
      */
     public static String construirRESUMEN_EJECUTIVO_All_Q(int periodo, double Factor,double inverso) {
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
        // Counts active indicator rows for a quoted period. This is the total for the list that
        // construirINDICADORESAll returns.
        return "select count(id) as TOTAL from TBCP_INDICADORES  WHERE  ESTADO=1 AND PERIODO="+literalSql(periodo);
    }
    
    public static String construirINDICADORESAll(String periodo) {
        return "SELECT * FROM TBCP_INDICADORES WHERE ESTADO=1 AND PERIODO=" + literalSql(periodo);
    }

    
    
    // #################################################################################################
    //                        CONSULTAS PARA REPORTE DESAGREGADOS
    // ############################################################################################
      public static String construirAllVN(String periodo, double factor) {
    // The same quoted period literal is reused in all eight period slots.
    String periodoLiteral = literalSql(periodo);
    // TOTAL groups all sistemas per trimmed upper-case code, and the FIJO, MOVIL and VAS slices
    // are left-joined with NVL 0. With factor 2, FIJO 100, VAS 50 and no MOVIL, the row shows 200,
    // 0, 100 and a total of 300. The first half joins user names and the second joins partners;
    // UNION ALL keeps a code found in both.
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
        factor,factor,factor,factor,factor,factor,factor,factor,factor,factor,factor,factor,factor,
        periodoLiteral,periodoLiteral,periodoLiteral,periodoLiteral);
 // The 40 arguments must follow slot order: 16 factors, 4 periods, then 16 factors, 4 periods.
 return query_operations;
 }
    


    public static String construirAllRM(String periodo,double factor)
    {
        // periodoNumerico throws NumberFormatException on non-numeric text before the period is
        // spliced unquoted.
        periodo = periodoNumerico(periodo);
        // The COMERCIAL half groups by COD_EJECUTIVO_COMERCIAL and the SOPORTE half by
        // COD_EJECUTIVO_SOPORTE. VIGENTE and VENCIDO are left-joined slices of each total, so rows
        // in any other ESTATUS_CONTRATO count only in the total: 300 = 200 + 100 when no other
        // status exists.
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
        // Keeps only ESTADO 2 rows. tipo is upper-cased in Java and TIPO in SQL, so rm_gps and
        // RM_GPS both match.
        return "SELECT * FROM TBCP_RM_TEMPORAL  WHERE ESTADO = 2 AND PERIODO="+periodoNumerico(periodo)+" AND  UPPER(TIPO) = '"+tipo.toUpperCase().replace("'", "''")+"'";
    }

    private static String periodoNumerico(String periodo)
    {
        // The parse only validates and its result is discarded. The method returns the string
        // exactly as given, so a leading + passes, while spaces or null throw
        // NumberFormatException.
        Long.parseLong(periodo);
        return periodo;
    }

    public static String construir_WF_Inicio(String periodo)
    {
        // Same join as Q_TBCP_WF_INICIO_ALL, restricted to active period rows with a validated
        // numeric period.
        return "SELECT PO.ID, PO.PERIODO, OP.DESCRIPCION FROM TBCP_WF_PERIODO_OPERACION PO\n" +
                "JOIN TBCP_WF_OPERACION OP\n" +
                "ON PO.OPERACION = OP.NOMBRE  WHERE  PO.ESTADO=1 AND PO.PERIODO="+periodoNumerico(periodo);
    }

    public static String construir_rm_etl(String periodo)
    {
        periodo = periodoNumerico(periodo);
        // The month is the text after the fourth character, so a six-digit period ending in 05
        // gives 5. A period of four characters or fewer throws before any SQL is built.
        int mes = Integer.parseInt(periodo.substring(4));
        // Each TBCP_RM_CARTERA and TBCP_RM_TEMPORAL branch counts by its own PERIODO, while the
        // ficha and subsidy branches are labelled with the requested period. The subsidy branch
        // filters by month only, across every year. The outer filter keeps the rows for the
        // requested period.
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
        // The month comes from the same substring rule as in construir_rm_etl. Here it fills two
        // %s slots rather than %d, which writes the same digits.
        int mes = Integer.parseInt(periodo.substring(4));
        // The E1 branch counts by its own PERIODO. SIEBEL and anticipadas are labelled with the
        // requested period and filtered by month only. Anticipadas rows with FECHA_INICIO_TICKET
        // of seven characters or fewer are skipped before the DD/MM/YY HH24:MI conversion.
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

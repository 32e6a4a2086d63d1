package utils;

import java.math.BigDecimal;

/**
 * Static builders that return SQL text for the commission tables. Text values are either
 * quote-doubled or passed through literalNumerico before being joined into the statement.
 */
public class ConsSelect {

	/**
	 * Normalises a numeric string so it can be joined into SQL as a bare number. For example, "
	 * 1e3 " becomes "1000" and " 12.50" becomes "12.50". toPlainString keeps exponent notation out
	 * of the result. A null argument throws NullPointerException, and text that is not a number
	 * throws NumberFormatException.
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
		// Both sides are trimmed so padded codes still match. Doubling each quote keeps the value
		// inside the literal: O'Hara becomes 'O''Hara'. SUM over no matching rows returns one row
		// with TOTAL null, not zero.
		String sql="SELECT SUM(VN.COMISION) TOTAL FROM TBCP_VENTA_NUEVA VN \n"+
				"WHERE TRIM(VN.CODIGO_TP) = '" + CODIGO_TP.trim().replace("'", "''") + "' AND VN.PERIODO = " + periodo + " AND VN.ESTADO=1";
		return sql;
	}
	public static String construirSuma2(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(RF.TOTAL) TOTAL FROM TBCP_RENOVACION_F RF\n" +
                "WHERE TRIM(RF.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND RF.PERIODO = " + periodo + " AND RF.ESTADO=1";
		return sql;
	}
	public static String construirSuma3(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.CLAWBACK) TOTAL FROM TBCP_CLAWBACK AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma103(String CODIGO_TP, int periodo)
	{
		// This is the same filter as construirSuma3, but each row is weighted by its own
		// TASA_PERIODO before summing. For example, rows (100, 0.5) and (40, 2) give 130.
		String sql="SELECT SUM((AJ.CLAWBACK * AJ.TASA_PERIODO)) TOTAL FROM TBCP_CLAWBACK AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma4(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.MONTO) TOTAL FROM TBCP_CARGA_DESCUENTOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 and upper(trim(motivo))!='EXCEPCION' ";
		return sql;
	}
	public static String construirSuma5(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.COMISION_A_PAGAR) TOTAL FROM TBCP_PEND_MESES_ANTERIORES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma105(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM((AJ.COMISION_A_PAGAR * AJ.TASA_PERIODO)) TOTAL FROM TBCP_PEND_MESES_ANTERIORES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma6(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.COMISION_PENDIENTE) TOTAL FROM TBCP_PEND_ANTERIORES_FIJAS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma7(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.AJUSTE) TOTAL FROM TBCP_AJUSTES AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma8(String CODIGO_TP, int periodo)
	{
		// The code is matched against COD_EJECUTIVO_COMERCIAL here and against
		// COD_EJECUTIVO_SOPORTE in construirSuma9. The same person can collect both sums from one
		// table.
		String sql="SELECT SUM(AJ.COMISION_COMERCIAL) TOTAL FROM TBCP_RENOVACION_M AJ\n" +
                "WHERE TRIM(AJ.COD_EJECUTIVO_COMERCIAL) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma9(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.COMISION_SOPORTE) TOTAL FROM TBCP_RENOVACION_M AJ\n" +
                "WHERE TRIM(AJ.COD_EJECUTIVO_SOPORTE) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1";
		return sql;
	}
	public static String construirSuma10(String CODIGO_TP, int periodo)
	{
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
		String sql="SELECT SUM(AJ.COMISION) TOTAL FROM TBCP_KAM AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}

	public static String construirSumaSP(String CODIGO_TP, int periodo)
	{
		String sql="SELECT SUM(AJ.COMISION) TOTAL FROM TBCP_SOPORTE_BONOS AJ\n" +
                "WHERE TRIM(AJ.CODIGO_TP) ='" + CODIGO_TP.trim().replace("'", "''") + "' AND AJ.PERIODO = " + periodo + " AND AJ.ESTADO=1 ";
		return sql;
	}
	public static String construirSuma14(String CODIGO_TP, int periodo)
	{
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
		// Returns only a WHERE fragment with a leading space, for appending to a SELECT built
		// elsewhere. The order number must parse as a number, or literalNumerico throws.
		String sql=" WHERE NUMERO_ORDEN="+literalNumerico(orden.trim().toUpperCase());
		return sql;
	}

	//------------------------------------------------------------------------------------------------------------------------
	/*
	ENSAMBLADOR PARA SELECT TODOS COORDINADORES
	 */
	public static String construirCoordinadores(String periodo)
	{
		// Periodo is validated as numeric by literalNumerico. A non-numeric value throws instead
		// of producing SQL.
		String sql="SELECT * FROM TBCP_COORDINADOR WHERE ESTADO=1 AND PERIODO="+literalNumerico(periodo);
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA INDICADORES
		*/
	public static String construirIndicadores(String periodo)
	{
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
		// COMISION is scaled by factor and rounded to 2 decimals. With factor 0.5, a COMISION of
		// 10.333 is returned as 5.17.
		String fs2 = "SELECT * FROM ( SELECT ID, CODIGO_TP, EJECUTIVO, PORCENTAJE, ROUND((COMISION* %s ),2) COMISION, ESTADO, PERIODO, SEGMENTO FROM" +
				" (SELECT * FROM TBCP_KAM ORDER BY id) WHERE ESTADO=1 AND PERIODO=%s)";
		// Double concatenation writes factor in Java's text form, for example 0.5 becomes "0.5".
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
		String sql="SELECT * FROM TBCP_ARCHIVOS WHERE ESTADO=1 AND PERIODO="+periodo;
		return sql;
	}
	//------------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE VENTA_NUEVA CON CONVERSION
	 */
	public static String construirPaginado(long idf,long idi, int periodo, double factor)
	{
		// Rows are numbered after the ESTADO and PERIODO filter, in id order, so rnum counts
		// filtered rows only. The outer rnum filter is required because rownum >= N never matches
		// for N > 1. Both bounds are inclusive: idi 11 and idf 20 return rows 11 to 20.
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,ANIO,MES,DIA,SISTEMA,GERENTE_TB_CONFIRMADO,COORDINADOR_TB_CONFIRMADO,VENDEDOR_TB_CONFIRMADO,CODIGO_TP,COD_CLIENTE,CLIENTE,PRODUCTO_TB,ANE_INS,TELEFONO,COD_VENTA,NOMBRE_VENTA,(SUM_OF_MONTO_VENTA_USD * %s ) SUM_OF_MONTO_VENTA_USD," +
				"MAX_OF_MESES_CONTRATO,TRANSACCION,SEGMENTO,PERIODO,ESTADO,USUARIO,COMENTARIO,EXCEPCION,RENOVACION,(BASE_PAGO * %s ) BASE_PAGO,(COMISION * %s ) COMISION,(COMISION_A_PAGAR * %s ) COMISION_A_PAGAR,(COMISION_PENDIENTE * %s ) COMISION_PENDIENTE,ALCANCE_META,KPI, rownum AS rnum\n" +
				"        FROM   (SELECT *\n" +
				"                FROM   TBCP_VENTA_NUEVA\n" +
				"                WHERE TRIM(CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA)\n" +
				"                ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// Arguments fill the placeholders in order: factor five times, then periodo, then the
		// upper bound idf, then the lower bound idi. Adding a scaled column means adding one more
		// factor here.
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	//----------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE DESCUENTOS CON CONVERSIÓN
	 */
	public static String construirPaginadoCD(int periodo,long idf,long idi,double factor)
	{
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,(MONTO*%s) MONTO,MOTIVO," +
				"        REFERENCIA,ESTADO,PERIODO, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_CARGA_DESCUENTOS ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND UPPER(TRIM(MOTIVO))!='EXCEPCION' AND PERIODO = %s AND rownum <= %s)\n" +
				"        WHERE  rnum >= %s";
		String fs = String.format(fs2,factor+"", periodo+"",idf+"",idi+"");
		return fs;
	}
	//----------------------------------------------------------------------------------------------------------------------
	/*
		ENSAMBLADOR PARA PAGINADOR DE EXCEPCIONES CON CONVERSIÓN
	 */
	public static String construirPaginadoCE(int periodo,long idf,long idi,double factor)
	{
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
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,MES,DIA,FECHA_SUB_ANTERIOR,MESES_PEND,TIPO_FACT_SUBSIDIO,TIPO_SUBSIDIO,ID_TIPO_FACT_SUB,ANULADA,ANEXO,TELEFONO,AGENCIA,\n" +
				"        NOMBRE_AGENCIA,TIPO_CLIENTE,NIT,NUMERO_CLIENTE,NOMBRE_CLIENTE,PROMOCION,MESES_PROMOCION,COD_PLAN_VOZ,\n" +
				"        PLAN_VOZ,ROUND((CUOTA_MENSUAL * %s),2) CUOTA_MENSUAL,COD_EJECUTIVO_SOPORTE,NOM_EJECUTIVO_SOPORTE,\n" +
				"        COD_EJECUTIVO_COMERCIAL,EJE_COM_CONFIRMADO,SEGMENTO,SEGMENTO_SOPORTE,(UPGRADE*%s) UPGRADE,ROUND((MONTO_RENOVACION*%s),2) MONTO_RENOVACION,\n" +
				"        ESTATUS_CONTRATO,ROUND((COMISION_COMERCIAL*%s),2) COMISION_COMERCIAL,ROUND((COMISION_SOPORTE*%s),2) COMISION_SOPORTE,        PERIODO,ESTADO, MENSAJE, FECHA,CO_SOPORTE, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_RENOVACION_M ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// inverso must be nonzero: 1/0.0 gives "Infinity", which is not a number in SQL. With
		// inverso 4, CUOTA_MENSUAL is multiplied by 0.25.
		String fs = String.format(fs2,(1/inverso)+"",factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE PENDIENTES DE PAGO DE RENOVACIONES FIJAS POR PERIODO
	 */
	public static String construirPaginadoPAGO_RENOVF(long idf,long idi, int periodo,double factor)
	{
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
		String fs2="SELECT * FROM   (\n" +
				"        SELECT ID,CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, " +
				"        NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, " +
				"        VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, (MONTO_MENSUAL* %s) MONTO_MENSUAL, (BASE_PAGO* %s) BASE_PAGO, (COMISION_PENDIENTE* %s) COMISION_PENDIENTE, " +
				"        ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_PEND_PAGO_RENOV_FIJAS ORDER BY id)\n" +
				"        WHERE ESTADO=1 AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// There is no periodo placeholder, so only factor three times, idf and idi are passed.
		String fs = String.format(fs2,factor+"",factor+"",factor+"",idf+"",idi+"");
		return fs;
	}
	/*
		ENSAMBLADOR PARA PAGINADOR DE PENDIENTES ANTERIORES FIJAS
	 */
	public static String construirPaginadoPEND_ANT_F(long idf,long idi, int periodo)
	{
		// No factor is applied, so amounts come back exactly as stored.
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
		String fs2="SELECT * FROM (\n" +
				"        SELECT ID,CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, COD_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUMERO_ENLACE, \n" +
				"        NUMERO_ORDEN,ESTADO_PEDIDO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, DOWNGRADE, (MONTO_MENS * %s) MONTO_MENS,\n" +
				"        (BASE_PAGO * %s) BASE_PAGO, (TOTAL* %s) TOTAL, (COMISION_PEND* %s) COMISION_PEND, PERIODO, ESTADO, MENSAJE, rownum AS rnum\n" +
				"        FROM   (SELECT * FROM   TBCP_RENOVACION_F ORDER BY id)\n" +
				"        WHERE ESTADO!=0 AND PERIODO=%s AND rownum <= %s)\n" +
				"WHERE  rnum >= %s";
		// Factor fills the four amount columns, followed by periodo, the upper bound idf and the
		// lower bound idi.
		String fs = String.format(fs2,factor+"",factor+"",factor+"",factor+"",periodo+"",idf+"",idi+"");
		return fs;
	}

}

/*
 * Builds one of several SQL reports for the user whose token is given, runs it, and turns the rows
 * into column titles plus string values. getResultado escapes its text inputs, picks the query
 * text by a numeric id in a switch, and passes it to conn.viewTable. validarDatos either hands
 * back the ResultSet or records the failure in the restultCode field. getResultado then formats
 * the rows with getFormattedResult, or returns an empty objeElementOperation when restultCode is
 * not 0. restultCode is instance state shared by these methods across calls.
 */
package workflow;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import utils.ResultadoSelect;

public class GetDataDetails {

	
	/**
	 * 0 while every query on this instance has succeeded. validarDatos sets it to 1 on a failed
	 * query and nothing in this class sets it back, so later calls on the same instance skip
	 * formatting and return the empty result.
	 */
	private int restultCode = 0;

	public objeElementOperation getResultado(final String p_token, final String p_period, final int p_id, final String p_ClientId, Connection conn1, double factor, String symbol) throws SQLException {

		String query =  "";
		
		// Values are embedded in the SQL text, so quotes are escaped and the period is always sent as a literal
		String token = escapeSql(p_token);
		String clientId = escapeSql(p_ClientId);
		String period = escapeSql(p_period);
		// symbol is reassigned because it is placed inside quotes in CONCAT, so a quote in it must
		// be doubled like the other text values.
		symbol = escapeSql(symbol);
		// For example, period abc gives 'abc'. A null period gives NULL, so the filter reads
		// "VN.PERIODO =NULL", which matches no row under SQL comparison rules.
		String periodLiteral = period == null ? "NULL" : "'" + period + "'";
		
		// If no case matches, query stays the empty string and is still passed to viewTable.
		switch (p_id) {
		
		case VENTAS_NUEVAS:
			
			// Each money column is multiplied by factor and prefixed with symbol. For example,
			// with symbol $ and factor 0.5, a BASE_PAGO of 200 yields $100. The format arguments
			// repeat symbol and factor four times because the text has four CONCAT pairs before
			// the token, client and period.
			query = String.format("SELECT VN.ID \"No.\", VN.ANIO, VN.MES, VN.DIA, VN.SISTEMA, VN.CODIGO_TP, VN.COD_CLIENTE, VN.CLIENTE, \n" + 
					"VN.PRODUCTO_TB, VN.ANE_INS, VN.TELEFONO, VN.SUM_OF_MONTO_VENTA_USD, VN.MAX_OF_MESES_CONTRATO, \n" + 
					"VN.TRANSACCION, VN.SEGMENTO, VN.PERIODO, VN.COMENTARIO, VN.EXCEPCION, VN.RENOVACION, CONCAT('%s',(VN.BASE_PAGO * %s)) BASE_PAGO, \n" + 
					"CONCAT('%s',(VN.COMISION * %s)) COMISION, CONCAT('%s',(VN.COMISION_A_PAGAR * %s)) COMISION_A_PAGAR, CONCAT('%s',(VN.COMISION_PENDIENTE * %s)) COMISION_PENDIENTE, VN.ALCANCE_META, VN.KPI, VN.NUMERO_ORDEN, \n" + 
					"VN.COD_VENTA, VN.NOMBRE_VENTA\n" + 
					"FROM TBCP_VENTA_NUEVA VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.COD_CLIENTE = '%s'   \n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", symbol, factor, symbol, factor, symbol, factor, symbol, factor, token, clientId, periodLiteral);
			
			break;
		case RENOVACION_FIJA:
			
			// Same user join and ESTADO = 1 filter as VENTAS_NUEVAS, but over TBCP_RENOVACION_F,
			// with amounts returned unscaled.
			query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.COD_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUMERO_ENLACE,\n" +
					"VN.NUMERO_ORDEN, VN.ESTADO_PEDIDO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.PLAZO, VN.VALOR_ANT, \n" + 
					"VN.VALOR_ACT, VN.DIFERENCIA, VN.COMENTARIO, VN.DOWNGRADE, VN.MONTO_MENS, VN.BASE_PAGO, VN.TOTAL, \n" + 
					"VN.COMISION_PEND, VN.PERIODO, VN.MENSAJE\n" + 
					"FROM TBCP_RENOVACION_F VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.COD_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
		case PENDIENTES_VN:
			
			// Two queries are joined by UNION ALL, so the arguments are the token, client and
			// period given twice. The first half labels rows 'A PAGAR' and reads COMISION_A_PAGAR.
			// The second labels rows 'PENDIENTE' and reads COMISION_PENDIENTE. Both are aliased
			// "COMISION A PROCESAR" so the columns line up. Any edit to one column list must be
			// mirrored in the other.
			query = String.format("SELECT VN.ID \"No.\", 'A PAGAR' TIPO, VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" + 
					"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, VN.BASE_PAGO, VN.COMISION, \n" + 
					"VN.COMISION_PAGADA, VN.COMISION_A_PAGAR \"COMISION A PROCESAR\", VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, \n" + 
					"VN.PAGO_MENSUALIDAD, VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_PEND_MESES_ANTERIORES VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.CODIGO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s\n" + 
					"UNION ALL\n" + 
					"SELECT VN.ID \"No.\", 'PENDIENTE' TIPO, VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" + 
					"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, VN.BASE_PAGO, VN.COMISION, \n" + 
					"VN.COMISION_PAGADA, VN.COMISION_PENDIENTE \"COMISION A PROCESAR\", VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, \n" + 
					"VN.PAGO_MENSUALIDAD, VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.CODIGO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral, token, clientId, periodLiteral);
			
			break;
		case PENDIENTES_RF:
			
			// Reads TBCP_PEND_ANTERIORES_FIJAS, matching the client on CODIGO_CLIENTE rather than
			// COD_CLIENTE.
			query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.NUM_ORDEN, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.PLAZO_CONTRATO, VN.VALOR_ANT_USD, VN.VALOR_ACT_USD, \n" + 
					"VN.DIFERENCIA, VN.COMENTARIO, VN.MONTO_MENSUAL, VN.BASE_PAGO, VN.COMISION_PENDIENTE,VN.ESTADO_INSTALACION, \n" + 
					"VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_PEND_ANTERIORES_FIJAS VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.CODIGO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
		case AJUSTES:
			
			query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" + 
					"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, VN.BASE_PAGO, VN.COMISION, \n" + 
					"VN.AJUSTE, VN.COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PAGO_MENSUALIDAD, \n" + 
					"VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_AJUSTES VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.CODIGO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
		case COMERCIAL:
			
			// COMERCIAL and SOPORTE read the same table and columns. They differ only in which
			// executive code column is joined to the user's CODIGO_TP. TRIM on both sides lets
			// codes match despite surrounding spaces.
			query = String.format("SELECT VN.ID \"No.\", VN.MES, VN.DIA, VN.FECHA_SUB_ANTERIOR, VN.MESES_PEND, VN.TIPO_FACT_SUBSIDIO, VN.TIPO_SUBSIDIO, \n" + 
					"VN.ID_TIPO_FACT_SUB, VN.ANULADA, VN.ANEXO, VN.TELEFONO, VN.AGENCIA, VN.NOMBRE_AGENCIA, VN.TIPO_CLIENTE, \n" + 
					"VN.NIT, VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.PROMOCION, VN.MESES_PROMOCION, VN.COD_PLAN_VOZ, VN.PLAN_VOZ, \n" + 
					"VN.CUOTA_MENSUAL, VN.SEGMENTO, VN.UPGRADE, VN.MONTO_RENOVACION, VN.ESTATUS_CONTRATO, VN.COMISION_COMERCIAL, \n" + 
					"VN.COMISION_SOPORTE, VN.PERIODO, VN.MENSAJE, VN.FECHA, VN.CO_SOPORTE, VN.FFECHA\n" + 
					"FROM TBCP_RENOVACION_M VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_COMERCIAL)\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.NUMERO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
			
		case SOPORTE:
			
			// Same as COMERCIAL, except the join is on COD_EJECUTIVO_SOPORTE.
			query = String.format("SELECT VN.ID \"No.\", VN.MES, VN.DIA, VN.FECHA_SUB_ANTERIOR, VN.MESES_PEND, VN.TIPO_FACT_SUBSIDIO, VN.TIPO_SUBSIDIO, \n" + 
					"VN.ID_TIPO_FACT_SUB, VN.ANULADA, VN.ANEXO, VN.TELEFONO, VN.AGENCIA, VN.NOMBRE_AGENCIA, VN.TIPO_CLIENTE, \n" + 
					"VN.NIT, VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.PROMOCION, VN.MESES_PROMOCION, VN.COD_PLAN_VOZ, VN.PLAN_VOZ, \n" + 
					"VN.CUOTA_MENSUAL, VN.SEGMENTO, VN.UPGRADE, VN.MONTO_RENOVACION, VN.ESTATUS_CONTRATO, VN.COMISION_COMERCIAL, \n" + 
					"VN.COMISION_SOPORTE, VN.PERIODO, VN.MENSAJE, VN.FECHA, VN.CO_SOPORTE, VN.FFECHA\n" + 
					"FROM TBCP_RENOVACION_M VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_SOPORTE)\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.NUMERO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
			
		case CLAWBACK:
			
			// Same column layout as AJUSTES, with CLAWBACK in place of AJUSTE and TBCP_CLAWBACK as
			// the source table.
			query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" + 
					"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, VN.BASE_PAGO, VN.COMISION, \n" + 
					"VN.CLAWBACK, VN.COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PAGO_MENSUALIDAD, \n" + 
					"VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_CLAWBACK VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.CODIGO_CLIENTE = '%s'\n" + 
					"AND VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
			
		case TODOS_PARTNER:
			
			// The user is linked through TBCP_FM_PARTNER: the token's CODIGO_TP must be the
			// partner's SUPERVISOR. Here clientId is compared with PR.CODIGO, a partner code. All
			// filters sit in the ON clause of the last join, so the query has no WHERE. Money
			// columns are scaled and prefixed as in VENTAS_NUEVAS.
			query = String.format("SELECT VN.ID \"No.\", VN.ANIO, VN.MES, VN.DIA, VN.SISTEMA, VN.CODIGO_TP, VN.COD_CLIENTE, VN.CLIENTE, \n" + 
					"VN.PRODUCTO_TB, VN.ANE_INS, VN.TELEFONO, VN.SUM_OF_MONTO_VENTA_USD, VN.MAX_OF_MESES_CONTRATO, \n" + 
					"VN.TRANSACCION, VN.SEGMENTO, VN.PERIODO, VN.COMENTARIO, VN.EXCEPCION, VN.RENOVACION, CONCAT('%s',(VN.BASE_PAGO * %s)) BASE_PAGO, \n" + 
					"CONCAT('%s',(VN.COMISION * %s)) COMISION, CONCAT('%s',(VN.COMISION_A_PAGAR * %s)) COMISION_A_PAGAR, CONCAT('%s',(VN.COMISION_PENDIENTE * %s)) COMISION_PENDIENTE, VN.ALCANCE_META, VN.KPI, VN.NUMERO_ORDEN, \n" + 
					"VN.COD_VENTA, VN.NOMBRE_VENTA\n" + 
					"FROM TBCP_VENTA_NUEVA VN \n" + 
					"INNER JOIN TBCP_FM_PARTNER PR\n" + 
					"ON VN.CODIGO_TP = PR.CODIGO\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON PR.SUPERVISOR = UE.CODIGO_TP\n" +
					"INNER JOIN TBCP_USUARIO U\n" +
					"ON U.ID = UE.IDUSUARIO\n" +
					"AND U.TOKEN ='%s'\n" + 
					"AND VN.ESTADO =1\n" +
					"AND PR.ESTADO =1\n" +
					"AND PR.CODIGO ='%s'\n" + 
					"AND VN.PERIODO =%s", symbol, factor, symbol, factor, symbol, factor, symbol, factor, token, clientId, periodLiteral);
			
			break;
			
		case PEND_TODOS_PARTNER:
			
			query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" + 
					"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" + 
					"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, VN.BASE_PAGO, VN.COMISION, \n" + 
					"VN.COMISION_PAGADA, VN.COMISION_PENDIENTE \"COMISION A PROCESAR\", VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, \n" + 
					"VN.PAGO_MENSUALIDAD, VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" + 
					"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN\n" + 
					"INNER JOIN TBCP_FM_PARTNER PR\n" + 
					"ON VN.CODIGO_TP = PR.CODIGO\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON PR.SUPERVISOR = UE.CODIGO_TP\n" +
					"INNER JOIN TBCP_USUARIO U\n" +
					"ON U.ID = UE.IDUSUARIO\n" +
					"AND U.TOKEN ='%s'\n" + 
					"WHERE VN.CODIGO_TP = '%s'\n" + 
					"AND VN.ESTADO = 5\n" + 
					"AND VN.PERIODO =%s", token, clientId, periodLiteral);
			
			break;
			
		case BONO_ESTANDAR:
			
			// The bonus queries return a fixed TIPO, MOTIVO or SEGMENTO text and keep the user's
			// rows through an IN subquery on trimmed codes. Because period is quoted here
			// directly, a null period becomes the text 'null' through String.format.
			query = String.format("SELECT ID \"No.\", to_char(CODIGO_TP) \"CODIGO_TP\", NOMBRE_EJECUTIVO \"NOMBRE\", \n" + 
					"'Bono' \"TIPO\", MONTO, PERIODO, MOTIVO, \n" + 
					"'Asegurado' \"SEGMENTO\"\n" + 
					"FROM COMISIONGT.TBCP_ASEGURADOS\n" + 
					"WHERE PERIODO = '%s'\n" + 
					"AND ESTADO = 1\n" + 
					"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON U.ID=UE.IDUSUARIO\n" + 
					"WHERE U.TOKEN ='%s')", period, token);
			
			break;
			
		case BONO_RESULTADO:
			
			// The bonus amount comes from COMISION, renamed MONTO so the bonus reports share
			// column titles.
			query = String.format("SELECT ID \"No.\", CODIGO_TP, EJECUTIVO \"NOMBRE\", 'Bono por resultados' \"TIPO\", COMISION \"MONTO\", \n" + 
					"PERIODO,'Bono' \"MOTIVO\",\n" + 
					"PORCENTAJE, SEGMENTO\n" + 
					"FROM COMISIONGT.TBCP_KAM\n" + 
					"WHERE PERIODO = '%s'\n" + 
					"AND ESTADO = 1\n" + 
					"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON U.ID=UE.IDUSUARIO\n" + 
					"WHERE U.TOKEN ='%s')", period, token);
			
			break;
		
		case BONO_COORDINADOR:
			
			// The result is renamed MONTO from TOTAL_PAGAR. The extra columns after SEGMENTO show
			// how the payout was reached.
			query = String.format("SELECT ID \"No.\", CODIGO_TP, COORDINADOR \"NOMBRE\", 'Bono coordinador' \"TIPO\", \n" + 
					"TOTAL_PAGAR \"MONTO\", PERIODO,'Bono' \"MOTIVO\",'Coordinador' \"SEGMENTO\",\n" + 
					"META, TOTAL_VENTAS, BONO_AUT, KPI, CUMPLIMIENTO, TOTAL_BONO, BONO_PAGAR_KPI\n" + 
					"FROM COMISIONGT.TBCP_COORDINADOR\n" + 
					"WHERE PERIODO = '%s'\n" + 
					"AND ESTADO = 1\n" + 
					"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON U.ID=UE.IDUSUARIO\n" + 
					"WHERE U.TOKEN ='%s')", period, token);
			
			break;
		}
		// viewTable's result is not read directly; validarDatos decides whether its ResultSet is
		// usable.
		ResultadoSelect result = conn.viewTable(conn1, query);
		ResultSet rs_result = validarDatos(result);
		// Checks the field rather than a local value, so a failure from an earlier call on this
		// instance also leads to the empty result.
		if(restultCode == 0) {
			return getFormattedResult(rs_result);
		}
		return new objeElementOperation();
	}

	// Doubles single quotes so the value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// For example, O'Neil becomes O''Neil. Null is returned as null, which periodLiteral
		// relies on.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the ResultSet when the code is 0. Otherwise it prints the code, message and
	 * description, flags the instance by setting restultCode, and returns null.
	 */
	private ResultSet validarDatos(ResultadoSelect result) {

		if (result.getRestultCode() == 0) {
			return result.getRs();
		}
		System.out.println(result.getRestultCode());
		System.out.println(result.getMensaje());
		System.out.println(result.getDescripcion());
		restultCode = 1;
		return null;
	}

	public objeElementOperation getFormattedResult(ResultSet rs) {

		ArrayList<objElementTitle> listTitles = new ArrayList<>();
		ArrayList<ArrayList<String>> listValues = new ArrayList<>();

		try {

			// Titles come from the result metadata, so their order and count follow the SELECT
			// list of the chosen query.
			ResultSetMetaData rsMeta = rs.getMetaData();
			int columnCnt = rsMeta.getColumnCount();
			for (int i = 1; i <= columnCnt; i++) {

				Boolean priority = true;

				// Only the first three columns are marked priority. For example, five columns give
				// true, true, true, false, false.
				if (i > 3)
					priority = false;

				objElementTitle objE = new objElementTitle();

				objE.setPriority(priority);

				// The name is upper-cased, so a quoted alias such as "No." becomes NO.
				objE.setText(rsMeta.getColumnName(i).toUpperCase());

				listTitles.add(objE);

			}

			while (rs.next()) {
				
				ArrayList<String> obj = new ArrayList<>();
				
				for (int i = 1; i <= columnCnt; i++) {
					
					// Every column is read as text, and SQL NULL is stored as a null entry. Each
					// row list therefore has exactly columnCnt entries, aligned with listTitles.
					String value = rs.getString(i);
					
					obj.add(value);
					
				}
				
				listValues.add(obj);
				
			}

		} catch (Exception e) {

			e.printStackTrace();
			// After printing, the exception is rethrown unchecked, so callers never receive a
			// partial table.
			throw new RuntimeException(e);

		} finally {

			try {

				// The ResultSet is closed whether reading succeeded or failed. A failure to close
				// is only printed and does not replace the result or the exception being thrown.
				rs.close();

			} catch (SQLException e) {

				e.printStackTrace();

			}
		}

		return new objeElementOperation(listValues, listTitles);
	}
	
	/**
	 * Report ids matched by getResultado's switch. They are final fields with literal values,
	 * which makes them constant expressions allowed as case labels. Partner reports use 70 and 71,
	 * and bonus reports use 102 to 104.
	 */
	private final int VENTAS_NUEVAS = 1;
	private final int RENOVACION_FIJA = 2;
	private final int PENDIENTES_VN = 3;
	private final int PENDIENTES_RF = 4;
	private final int AJUSTES = 5;
	private final int COMERCIAL = 6;
	private final int SOPORTE = 7;
	private final int CLAWBACK = 8;
	private final int BONO = 9;
	private final int DESCUENTOS = 10;
	private final int TODOS_PARTNER = 70;
	private final int PEND_TODOS_PARTNER = 71;
	
	private final int BONO_ESTANDAR = 102;
	private final int BONO_COORDINADOR = 104;
	private final int BONO_RESULTADO = 103;
	
}

/*
 * Builds and runs the report and detail queries of a commission system, and turns each result into
 * a table of column titles and string rows. getResultado first quotes or checks the caller's text
 * inputs. It then picks one fixed SQL text by numeric operation id, fills in the token, period or
 * workflow id, currency symbol and rate, group name and report user id with String.format, and
 * passes the text to conn.viewTable. validarDatos copies the returned code into restultCode, which
 * getResultado checks right away. On success getFormattedResult copies every column name and value
 * as text and closes the result set.
 */
package workflow;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import utils.ResultadoSelect;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;

/**
 * Each instance keeps the outcome of its latest query in restultCode. validarDatos writes it and
 * getResultado reads it within the same call, so the two must run in that order. The constants at
 * the end carry the same numbers that the switch in getResultado uses as literal case labels.
 */
public class GetDataOperaciones {
	
	/**
	 * 0 means the last query checked by validarDatos succeeded, and 1 means it failed.
	 * getResultado reads it only after validarDatos has set it for the current query, so the
	 * starting 0 is never what decides a call's outcome.
	 */
	private int restultCode = 0;

	/**
	 * Método para ejecutar las operaciones
	 * @param p_token token del usuario
	 * @param p_period periodo (o id del workflow, según la operación)
	 * @param p_id id de la operación
	 * @param conn1 conexión a la base de datos
	 * @param factorMoneda factor de conversión de moneda
	 * @param symbol símbolo de la moneda
	 * @param p_agrupacion nombre del grupo de reporte
	 * @param userIdReporte id del usuario del reporte
	 * @return resultado formateado de la operación
	 * @throws SQLException
	 */		
	public objeElementOperation getResultado(String p_token, String p_period, int p_id, Connection conn1, double factorMoneda, String symbol, String p_agrupacion, String userIdReporte) throws SQLException{
				
		// Stays empty when p_id matches no case label. The default branch leaves it that way, and
		// the empty text still goes to conn.viewTable. The result code that call returns then
		// decides which of the two returns follows.
		String query="";	
		
		// Every value placed between single quotes in the SQL goes through textoLiteral first.
		// Example: a token abc'd becomes abc''d, which the database reads back as abc'd inside the
		// literal, so the quote stays part of the string. A null token stays null, and
		// String.format prints it as the four letters null.
		p_token = textoLiteral(p_token);
		// symbol always sits inside '%s' as the first argument of CONCAT, so it needs the same
		// quote doubling. It is the text put in front of every formatted amount, such as $ before
		// 1,234.50.
		symbol = textoLiteral(symbol);
		// p_agrupacion is only read by the group-report queries 30, 32, 34, 360, 1030, 1032 and
		// 1034. There it is compared with GR.NOMBRE inside quotes.
		p_agrupacion = textoLiteral(p_agrupacion);
		// p_period is mostly placed unquoted after PERIODO = or WHERE ID =, so only a plain number
		// is let through. Example: ' 202305 ' becomes 202305, while '2023-05' becomes null and
		// prints as null. PERIODO =null matches no row, because any comparison with NULL is
		// unknown in SQL. Case 9 quotes it instead. In the summary queries this same value is a
		// workflow id, not a period.
		p_period = valorNumerico(p_period);
		// userIdReporte is also placed unquoted, compared with IDCOORDINADOR or IDUSUARIO in cases
		// 32, 34, 36, 62, 360 and their 1000-higher forms, so it gets the same numeric check. A
		// non-numeric id becomes null, and those comparisons then match nothing.
		userIdReporte = valorNumerico(userIdReporte);
							
		// Ids fall into families. 1-10 list the clients behind each commission source for the
		// token user, and 11-15 list workflows. 21-36, 60-65 and 360 summarise
		// TBCP_RESUMEN_EJECUTIVO for the period of a workflow id. 70-71 list partners and 100-101
		// list users. 1021-1065 repeat 21-65 on the _Q columns. 2001-2008, 2070, 2071 and 2103
		// return full detail rows. Each argument list must match its %s placeholders in order:
		// fewer arguments make format throw MissingFormatArgumentException, and extra ones are
		// silently ignored.
		switch(p_id) {
		
			// id=1 - Ventas Nuevas
			case 1:
			// Rows of TBCP_VENTA_NUEVA that belong to the token user. The sale's CODIGO_TP must
			// equal the user's code in TBCP_USUARIO_EXTRA, which is reached through TBCP_USUARIO
			// by token. Only rows with ESTADO 1 in the given period count. DISTINCT folds sales
			// that share segment, client and date, so three sales to one client on one day show as
			// a single row. Arguments: token, then period.
			query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.COD_CLIENTE, VN.CLIENTE, VN.ANIO, VN.MES, VN.DIA\n" + 
					"FROM TBCP_VENTA_NUEVA VN\n" + 
					"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
					"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
					"INNER JOIN TBCP_USUARIO U\n" + 
					"ON UE.IDUSUARIO = U.ID\n" + 
					"AND U.TOKEN = '%s'\n" + 
					"WHERE VN.ESTADO = 1\n" + 
					"AND VN.PERIODO =%s", p_token, p_period);
			
			break;
			
			
			// id=2 - Renovaciones Fijas
			case 2:
				// Same shape as case 1 over TBCP_RENOVACION_F. It shows FECHA_TRANSACCION instead
				// of year, month and day, and the client name column is NOMBRE_CLIENTE. The token
				// user's code, ESTADO 1 and the numeric period filter rows exactly as in case 1.
				// Arguments: token, then period.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.COD_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION\n" + 
						"FROM TBCP_RENOVACION_F VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=3 - Meses Anteriores (versiones comerciales y dts)
			case 3:
				// Merges two sources, TBCP_PEND_MESES_ANTERIORES and TBCP_PEND_PAGO_VENTAS_NUEVAS,
				// each filtered by the token user's code, ESTADO 1 and period. UNION ALL keeps
				// repeats across the two halves, and the outer DISTINCT then folds them, so a
				// client pending in both tables shows once. Four placeholders: token and period
				// for the first half, then the same pair for the second.
				query = String.format("SELECT DISTINCT A.SEGMENTO, A.CODIGO_CLIENTE, A.NOMBRE_CLIENTE\n" + 
						"FROM (\n" + 
						"	SELECT DISTINCT VN.SEGMENTO,VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE\n" + 
						"	FROM TBCP_PEND_MESES_ANTERIORES VN\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"	INNER JOIN TBCP_USUARIO U\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND U.TOKEN = '%s'\n" + 
						"	WHERE VN.ESTADO = 1\n" + 
						"	AND VN.PERIODO =%s\n" + 
						"	UNION ALL\n" + 
						"	SELECT DISTINCT VN.SEGMENTO,VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE\n" + 
						"	FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"	INNER JOIN TBCP_USUARIO U\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND U.TOKEN = '%s'\n" + 
						"	WHERE VN.ESTADO = 1\n" + 
						"	AND VN.PERIODO =%s\n" + 
						") A", p_token, p_period, p_token, p_period);
				
			break;
			
			
			// id=4 - Meses Anteriores Renovaciones Fijas
			case 4:
				// Same pattern as case 2 over TBCP_PEND_ANTERIORES_FIJAS. It returns one row per
				// distinct segment, client and transaction date for the token user's code, ESTADO
				// 1 and the period. Arguments: token, then period.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.COD_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION\n" + 
						"FROM TBCP_PEND_ANTERIORES_FIJAS VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=5 - Ajustes
			case 5:
				// Same pattern over TBCP_AJUSTES. Its result columns carry the same names as case
				// 4, and the argument order is again token, then period.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.COD_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION\n" + 
						"FROM TBCP_AJUSTES VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=6 - Renovaciones Moviles Comercial
			case 6:
				// Mobile renewal rows carry two executive codes; this case matches the user's code
				// against COD_EJECUTIVO_COMERCIAL. TRIM on both sides lets codes that differ only
				// in surrounding spaces still meet, e.g. 'A12 ' and 'A12'. The client key here is
				// NUMERO_CLIENTE, and FECHA, MES and DIA are shown. Arguments: token, then period.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA, VN.MES, VN.DIA\n" + 
						"FROM TBCP_RENOVACION_M VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_COMERCIAL)\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=7 - Renovaciones Moviles Soporte
			case 7:
				// Identical to case 6 except that the join uses COD_EJECUTIVO_SOPORTE. One renewal
				// row can therefore appear for two different users: under case 6 for its
				// commercial executive and here for its support executive.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA, VN.MES, VN.DIA\n" + 
						"FROM TBCP_RENOVACION_M VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_SOPORTE)\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=8 - Clawback
			case 8:
				// Same pattern over TBCP_CLAWBACK, keyed by CODIGO_CLIENTE, with the usual ESTADO
				// 1 and period filter. Arguments: token, then period.
				query = String.format("SELECT DISTINCT VN.SEGMENTO,VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION\n" + 
						"FROM TBCP_CLAWBACK VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
				
			
			// id=9 - Bonos
			case 9:
				// Three bonus sources are stacked with UNION ALL, so every branch must return the
				// same nine columns in the same order. Columns a table lacks are filled with
				// constants: 0 for PORCENTAJE and fixed TIPO, MOTIVO and SEGMENTO labels. The
				// third branch turns its CODIGO_TP into text with to_char. The user is matched by
				// TRIM(CODIGO_TP) IN a subquery of the token user's codes rather than by a join.
				// Here the period is quoted, and the arguments alternate period and token three
				// times.
				query = String.format("SELECT ID \"No.\", 'Bono coordinador' \"TIPO\", CODIGO_TP, COORDINADOR \"NOMBRE\", TOTAL_PAGAR \"MONTO\", PERIODO,'Bono' \"MOTIVO\",\n" + 
						"0 \"PORCENTAJE\", 'Coordinador' \"SEGMENTO\"\n" + 
						"FROM COMISIONGT.TBCP_COORDINADOR\n" + 
						"WHERE PERIODO = '%s'\n" + 
						"AND ESTADO = 1\n" + 
						"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID=UE.IDUSUARIO\n" + 
						"WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL\n" + 
						"SELECT ID \"No.\", 'Bono por resultados' \"TIPO\", CODIGO_TP, EJECUTIVO \"NOMBRE\", COMISION \"MONTO\", PERIODO,'Bono' \"MOTIVO\",\n" + 
						"PORCENTAJE, SEGMENTO\n" + 
						"FROM COMISIONGT.TBCP_KAM\n" + 
						"WHERE PERIODO = '%s'\n" + 
						"AND ESTADO = 1\n" + 
						"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID=UE.IDUSUARIO\n" + 
						"WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL\n" + 
						"SELECT ID \"No.\", 'Bono' \"TIPO\", to_char(CODIGO_TP) \"CODIGO_TP\", NOMBRE_EJECUTIVO \"NOMBRE\", MONTO, PERIODO, MOTIVO, \n" + 
						"0 \"PORCENTAJE\", 'Asegurado' \"SEGMENTO\"\n" + 
						"FROM COMISIONGT.TBCP_ASEGURADOS\n" + 
						"WHERE PERIODO = '%s'\n" + 
						"AND ESTADO = 1\n" + 
						"AND TRIM(CODIGO_TP) IN (SELECT TRIM(UE.CODIGO_TP) FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID=UE.IDUSUARIO\n" + 
						"WHERE U.TOKEN ='%s')", p_period, p_token, p_period, p_token, p_period, p_token);
				
			break;
			
			// id=10 - Descuentos
			case 10:
				// Discount loads of the token user for the period. There is no DISTINCT, so every
				// load row appears, keyed by its ID shown as No. Arguments: token, then period.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.MONTO, VN.MOTIVO, VN.REFERENCIA, VN.PERIODO\n" + 
						"FROM TBCP_CARGA_DESCUENTOS VN\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.CODIGO_TP = VN.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND U.TOKEN = '%s'\n" + 
						"WHERE VN.ESTADO = 1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			
			// id=11 - Workflow Solicitudes
			case 11:
				// Lists every workflow whose current step has an owner role held by the token
				// user. The joins run from W to its step WP, from WP to owner rows PRO by step,
				// from PRO to user roles UR by role, and from UR to the user U2 with the given
				// token. The period argument is not used. There is no DISTINCT, so a workflow
				// shows once per matching owner-role pair, e.g. twice if the user holds two of the
				// step's owner roles.
				query = String.format("SELECT W.ID \"No.\", P.NOMBRE \"WORKFLOW\", UE.NOMBRE \"SOLICITANTE\", W.PERIODO, WP.NOMBRE \"PASO ACTUAL\", E.NOMBRE \"ESTADO\"\n" + 
						"	FROM TBCP_WF_WORKFLOW W\n" + 
						"	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n" + 
						"	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n" + 
						"	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n" + 
						"	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n" + 
						"	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n" + 
						"	JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n" + 
						"	JOIN TBCP_USUARIO_ROL UR ON UR.IDROL = PRO.IDROL\n" + 
						"	JOIN TBCP_USUARIO U2 ON U2.ID = UR.IDUSUARIO\n" + 
						"	WHERE U2.TOKEN = '%s'", p_token);
				
			break;
			
			// id=12 - Workflow Solicitudes por Coordinador
			case 12:
				// Case 11 narrowed to workflows whose owner is either the token user or a user
				// whose IDCOORDINADOR is the token user. That means the requester's own workflows
				// plus those of their direct reports. The token fills three placeholders.
				query = String.format(" SELECT W.ID \"No.\", P.NOMBRE \"WORKFLOW\", UE.NOMBRE \"SOLICITANTE\", W.PERIODO, WP.NOMBRE \"PASO ACTUAL\", E.NOMBRE \"ESTADO\"\n" + 
						"	FROM TBCP_WF_WORKFLOW W\n" + 
						"	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n" + 
						"	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n" + 
						"	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n" + 
						"	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n" + 
						"	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n" + 
						"	JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n" + 
						"	JOIN TBCP_USUARIO_ROL UR ON UR.IDROL = PRO.IDROL\n" + 
						"	JOIN TBCP_USUARIO U2 ON U2.ID = UR.IDUSUARIO\n" + 
						"	WHERE U2.TOKEN = '%s'\n" + 
						"	AND W.IDPROPIETARIO IN (SELECT IDUSUARIO FROM TBCP_USUARIO_EXTRA UE\n" + 
						"	WHERE UE.IDCOORDINADOR IN (SELECT ID FROM TBCP_USUARIO WHERE TOKEN = '%s')\n" + 
						"     UNION ALL\n" + 
						"     SELECT ID FROM TBCP_USUARIO WHERE TOKEN = '%s')", p_token, p_token, p_token);
				
			break;
			
			// id=13 - Workflow Solicitudes por Ejecutivo
			case 13:
				// Workflows owned by the token user in the given period; here U is the owner,
				// reached through IDPROPIETARIO. There are no step-owner or role joins, so unlike
				// case 11 a workflow is not repeated per role. Arguments: token, then period.
				query = String.format(" SELECT W.ID \"No.\", P.NOMBRE \"WORKFLOW\", UE.NOMBRE \"SOLICITANTE\", W.PERIODO, WP.NOMBRE \"PASO ACTUAL\", E.NOMBRE \"ESTADO\"\n" + 
						"	FROM TBCP_WF_WORKFLOW W\n" + 
						"	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n" + 
						"	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n" + 
						"	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n" + 
						"	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n" + 
						"	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n" + 
						"	WHERE U.TOKEN = '%s' \n" +
						"    	AND W.PERIODO = %s", p_token, p_period);
				
			break;
			
			// id=14 - Workflow Workflows por Ejecutivo
			case 14:
				// Every workflow of the period, whatever the user; the token is not used. The
				// inner joins drop any workflow whose process, owner, owner's USUARIO_EXTRA row,
				// current step or state row is absent.
				query = String.format("SELECT W.ID \"No.\", P.NOMBRE \"WORKFLOW\", UE.NOMBRE \"SOLICITANTE\", W.PERIODO, WP.NOMBRE \"PASO ACTUAL\", E.NOMBRE \"ESTADO\"\n" + 
						"	FROM TBCP_WF_WORKFLOW W\n" + 
						"	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n" + 
						"	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n" + 
						"	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n" + 
						"	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n" + 
						"	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n" + 
						"	WHERE W.PERIODO = %s", p_period);
				
			break;
			
			// id=15 - Workflow Workflows por Coordinador
			case 15:
				// The SQL text is the same as case 13: workflows owned by the token user in the
				// given period. Arguments: token, then period.
				query = String.format(" SELECT W.ID \"No.\", P.NOMBRE \"WORKFLOW\", UE.NOMBRE \"SOLICITANTE\", W.PERIODO, WP.NOMBRE \"PASO ACTUAL\", E.NOMBRE \"ESTADO\"\n" + 
						"	FROM TBCP_WF_WORKFLOW W\n" + 
						"	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n" + 
						"	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n" + 
						"	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n" + 
						"	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n" + 
						"	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n" + 
						"	WHERE U.TOKEN = '%s' \n" +
						"    	AND W.PERIODO = %s", p_token, p_period);
				
			break;
			
			// id=21 - Resumen de comisiones por ejecutivo
			case 21:
				// One row per executive in TBCP_RESUMEN_EJECUTIVO for the period of workflow
				// p_period. The scalar subquery maps the workflow id to its PERIODO, and an
				// unknown id yields NULL and no rows. Codes listed in TBCP_EJECUTIVO_BAJA are
				// excluded. Each amount goes through TO_CHAR, left-padded with spaces and shown
				// with two decimals, then gets symbol in front: 1234.5 becomes $, spaces, then
				// 1,234.50. The LEFT JOIN keeps executives with no active indicator row, leaving
				// KPI null. Arguments: thirteen symbols, then the workflow id.
				query = String.format("SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION TOTAL\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES, '999,999,999,999.99'))) \"COMISION VENTAS NUEVAS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_SOPORTE, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.BONO, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK, '999,999,999,999.99'))) CLAWBACK, \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.AJUSTES, '999,999,999,999.99'))) AJUSTES,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS, '999,999,999,999.99'))) DESCUENTOS, \n" + 
						"CONCAT('%s',(TO_CHAR(RE.INGRESOS, '999,999,999,999.99'))) \"TOTAL INGRESOS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.EGRESOS, '999,999,999,999.99'))) \"TOTAL EGRESOS\", \n" + 
						"RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.ESTADO =1 \n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period);
				
			break;
			
			// id=22 - Comision Desglosada (Coordinador)
			case 22:
				// Same summary, limited to a coordinator's tree. An executive is kept when their
				// IDCOORDINADOR is the token user, or a user one, two or three IDCOORDINADOR links
				// below the token user. The four UNION ALL branches produce those four levels.
				// Example: E reports to C1, C1 to C2, and C2 to the token user; C1 is found by the
				// third branch, so E is kept. Arguments: thirteen symbols, workflow id, then the
				// token four times.
				query = String.format("SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION TOTAL A PAGAR\", CONCAT('%s',(TO_CHAR(RE.INGRESOS, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS, '999,999,999,999.99'))) \"(-) DESCUENTOS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.BONO, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.DESCUENTOS, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.VENTAS_MES, '999,999,999,999.99'))) \"VENTAS DEL MES\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.AJUSTES, '999,999,999,999.99'))) AJUSTES,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.CLAWBACK, '999,999,999,999.99'))) CLAWBACK, RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"AND UE3.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						")", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, p_token, p_token, p_token, p_token);
				
			break;
			
			// id=23 - Total a Pagar (Coordinadores)
			case 23:
				// Totals per coordinator. The inner query B sums COMISION_TOTAL of executives
				// grouped by their IDCOORDINADOR, and B is then joined to that coordinator's own
				// USUARIO_EXTRA row for name and code. Only coordinators whose own coordinator is
				// the token user or one of the token user's direct reports are kept. The total is
				// TO_CHAR text with no symbol, and B.* adds IDCOORDINADOR as a column. Arguments:
				// workflow id, token, token.
				query = String.format("SELECT UE2.NOMBRE, UE2.CODIGO_TP, B.* FROM TBCP_USUARIO_EXTRA UE2\n" + 
						"INNER JOIN \n" + 
						"(SELECT UE.IDCOORDINADOR,  TO_CHAR(SUM(RE.COMISION_TOTAL), '999,999,999,999.99') \"COMISION TOTAL\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"GROUP BY UE.IDCOORDINADOR) B\n" + 
						"ON B.IDCOORDINADOR = UE2.IDUSUARIO\n" + 
						"AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"UNION ALL\n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'))", p_period, p_token, p_token);
				
			break;
		
			// id=24 - Total a Pagar por Grupo de Reporte (KANs)
			case 24:
				// Total per report group. Executives are matched to TBCP_WF_GRUPO_REPORTE by
				// segment, with TRIM and UPPER on both sides, so 'Corp ' and 'CORP' meet. An
				// executive whose segment matches several group rows adds to each of those groups.
				// Arguments: symbol, workflow id.
				query = String.format("	SELECT GR.NOMBRE AREA,CONCAT('%s',(TO_CHAR(SUM(RE.COMISION_TOTAL), '999,999,999,999.99'))) \"COMISION TOTAL\"\n" + 
						"	FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"	INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"	ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"	WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"	AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"	AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"	AND RE.ESTADO =1\n" + 
						"	GROUP BY GR.NOMBRE", symbol, p_period);
				
			break;
			
			// id=25 Total a Pagar del Mes
			case 25:
				// Returns a single total for the period. When nothing matches, SUM gives NULL and
				// TO_CHAR keeps it NULL. Oracle's CONCAT treats NULL as empty, so the one row then
				// holds only the symbol.
				query = String.format("SELECT CONCAT('%s',(TO_CHAR(SUM(RE.COMISION_TOTAL), '999,999,999,999.99')))  \"COMISION TOTAL\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)", symbol, p_period);
				
			break;
			
			// id=26 Top 10 de Ejecutivos con mas pago
			case 26:
				// Top ten executives by COMISION_TOTAL. Ordering happens in the inner query and
				// ROWNUM<=10 is applied outside it, because ROWNUM is assigned before ORDER BY
				// within one query block. The inner join to UE2 drops executives who have no
				// coordinator row. When several totals tie at tenth place, which of them make the
				// cut is not fixed.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period);
				
			break;
			
			// id=27 Top 10 de Ejecutivos con mas pago(Coordinadores)
			case 27:
				// Case 26 limited to executives whose coordinator is the token user, or a user one
				// or two links below the token user; the three branches give those three levels.
				// Arguments: symbol, workflow id, then the token three times.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"	(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'))\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period, p_token, p_token, p_token);
				
			break;
			
			// id=28 Top 10 de Ejecutivos con mas pago (KAMs)
			case 28:
				// Case 26 limited the same way as case 22: the coordinator may be the token user
				// or up to three links below. The token fills four placeholders after the symbol
				// and workflow id.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"	(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"	ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"	AND UE3.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	)\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period, p_token, p_token, p_token, p_token);
				
			break;
												
			// id=30 - Top Ejecutivos (KANs)
			case 30:
				// Totals per upper manager within report group p_agrupacion. Part one of TEMP1
				// credits each executive's commission to the user three IDCOORDINADOR links above
				// them (UE3.IDCOORDINADOR). Part two credits executives holding a COORDINADOR or
				// COORDINADOR SC role to the user two links above (UE2.IDCOORDINADOR). TEMP2 adds
				// both parts per user, and UE4 supplies the name. Example: in the chain E, C1, C2,
				// M with E a coordinator, E counts toward M in part one and toward C2 in part two.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE3.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE3.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_agrupacion, p_period, p_agrupacion);
				
			break;
			
			//id=32 - Top Ejecutivos desde el area de KANS del coordinador
			case 32:
				// Like case 30, but anchored at userIdReporte and one level lower. Part one takes
				// executives whose coordinator's coordinator UE3 reports to the report user, and
				// credits them to UE3 by grouping on UE2.IDCOORDINADOR. Part two takes
				// coordinator-role executives whose coordinator UE2 reports to the report user,
				// and credits them to UE2. So every listed user is a direct report of
				// userIdReporte. Arguments: symbol, workflow id, user id, group, workflow id, user
				// id, group.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, userIdReporte, p_agrupacion, p_period, userIdReporte, p_agrupacion);
				
			break;
			
			//id=34 - Top Ejecutivos (KAMs)
			case 34:
				// Totals per direct report of userIdReporte within the group. Part one sums
				// executives whose coordinator UE2 reports to the report user and credits them to
				// UE2. It also requires the report user, who is UE3 here, to have a coordinator.
				// Part two adds the direct report's own commission, grouped by UE.IDUSUARIO, when
				// that direct report holds a coordinator role. Example: M reports to the report
				// user and coordinates E1 and E2; M's total is E1 plus E2, plus M's own commission
				// if M has the role.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR\n" + 
						"	", symbol, p_period, userIdReporte, p_agrupacion, p_period, userIdReporte, p_agrupacion);
				
			break;
		
			// id=36 - Mis Detalles
			case 36:
				// Summary for the report user's team. The first branch returns executives whose
				// coordinator is userIdReporte, and the second returns the report user's own row.
				// DISTINCT applies only to the first branch. Neither indicator join filters on
				// ESTADO. Both branches must keep the same column list for UNION ALL. Arguments:
				// thirteen symbols, workflow id and user id, then the same fifteen again.
				query = String.format("SELECT DISTINCT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION TOTAL A PAGAR\",  \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES, '999,999,999,999.99'))) \"COMISION VENTAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", CONCAT('%s',(TO_CHAR(RE.BONO, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK, '999,999,999,999.99'))) CLAWBACK,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.AJUSTES, '999,999,999,999.99'))) AJUSTES, CONCAT('%s',(TO_CHAR(RE.INGRESOS, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS, '999,999,999,999.99'))) \"(-) DESCUENTOS\", RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR =%s\n" + 
						"UNION ALL\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL, '999,999,999,999.99'))) \"COMISION TOTAL A PAGAR\",  \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES, '999,999,999,999.99'))) \"COMISION VENTAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", CONCAT('%s',(TO_CHAR(RE.BONO, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK, '999,999,999,999.99'))) CLAWBACK,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.AJUSTES, '999,999,999,999.99'))) AJUSTES, CONCAT('%s',(TO_CHAR(RE.INGRESOS, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS, '999,999,999,999.99'))) \"(-) DESCUENTOS\", RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDUSUARIO =%s", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, userIdReporte, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, userIdReporte);
				
			break;
			
			// id=60 - Top Ejecutivos
			case 60:
				// Same two-part crediting as case 32, without a group filter, with the anchor user
				// found by token. The scalar subquery on TBCP_USUARIO must return at most one row,
				// or the database rejects the statement. The result lists the token user's direct
				// reports with their credited totals. Arguments: symbol, workflow id, token,
				// workflow id, token.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			// id=61 - Total a Pagar
			case 61:
				// Uses the same TEMP2 as case 60, but the outer query sums all of its rows into
				// one total instead of listing them. The join to UE4 stays, so only credited users
				// who have a USUARIO_EXTRA row count. Example: TEMP2 rows of 100 and 250 give one
				// row showing the symbol and 350.00. With no rows, the aggregate still returns one
				// row holding only the symbol.
				query = String.format("SELECT  CONCAT('%s',(TO_CHAR(SUM(TEMP2.\"COMISION TOTAL\"), '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			//id=62 - Top Ejecutivos desde el area del coordinador
			case 62:
				// Case 34 without the group filter: totals per direct report of userIdReporte.
				// Each total is that person's team commissions plus their own commission when they
				// hold a coordinator role. Arguments: symbol, workflow id, user id, workflow id,
				// user id.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = %s\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, userIdReporte, p_period, userIdReporte);
				
			break;
			
			//id=64 - Ejecutivos
			case 64:
				// Case 62 with the anchor user taken from the token through a scalar subquery
				// instead of from userIdReporte. Arguments: symbol, workflow id, token, workflow
				// id, token.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			 
			
			//id=65 - Total a Pagar
			case 65:
				// Grand total over case 64's two parts. The TEMP1 rows are summed into one row in
				// Temp2, and the outer query sums that single row again. There is no join to UE4
				// here, so credited users need no USUARIO_EXTRA row. The result column is titled
				// COMISION DE AREA. Arguments: symbol, workflow id, token, workflow id, token.
				query = String.format("	SELECT  CONCAT('%s',(TO_CHAR(SUM(TEMP2.\"COMISION TOTAL\"), '999,999,999,999.99'))) \"COMISION DE AREA\" FROM \n" + 
						"	(\n" + 
						"		SELECT  SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))                      GROUP BY UE.IDUSUARIO\n" + 
						"							) TEMP1 ) Temp2", symbol, p_period, p_token, p_period, p_token);
				
			break;
			// id=70 - Ventas Nuevas Directas
			case 70:
				// Partners whose SUPERVISOR code is the token user's code and who have at least
				// one sale with ESTADO 1 in the period. DISTINCT reduces many sales to one row per
				// partner name and code. All filters sit in the ON clauses of inner joins, which
				// filter the same way a WHERE clause would. Arguments: token, then period.
				query = String.format("SELECT DISTINCT PR.NOMBRE, PR.CODIGO\n" + 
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
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
			// id=71 - Ventas Nuevas Pendiente Directas
			case 71:
				// Case 70 over TBCP_PEND_PAGO_VENTAS_NUEVAS: the token user's partners that have
				// pending rows with ESTADO 1 in the period.
				query = String.format("SELECT DISTINCT PR.NOMBRE, PR.CODIGO\n" + 
						"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN \n" + 
						"INNER JOIN TBCP_FM_PARTNER PR\n" + 
						"ON VN.CODIGO_TP = PR.CODIGO\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON PR.SUPERVISOR = UE.CODIGO_TP\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID = UE.IDUSUARIO\n" + 
						"AND U.TOKEN ='%s'\n" + 
						"AND VN.ESTADO =1\n" + 
						"AND PR.ESTADO =1\n" + 
						"AND VN.PERIODO =%s", p_token, p_period);
				
			break;
			
		// id=100 - Usuarios con autoridad (segun su token)
			case 100:
				// Users whose IDCOORDINADOR is the token user, followed by the token user's own
				// row. The boss name comes through two LEFT JOINs, from IDCOORDINADOR to
				// TBCP_USUARIO and then to its USUARIO_EXTRA row, and COALESCE shows ' ' when
				// there is none. No newline follows the closing parenthesis before UNION ALL; the
				// parenthesis alone keeps the SQL tokens apart. Arguments: the token twice.
				query = String.format("SELECT U.ID \"No.\", UE.CODIGO_TP, UE.NOMBRE, UE.SEGMENTO, UE.TELEFONO, COALESCE(UE2.NOMBRE,' ') \"JEFE INMEDIATO\", U.TOKEN\n" + 
						"FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID = UE.IDUSUARIO\n" + 
						"LEFT JOIN TBCP_USUARIO U2\n" + 
						"ON U2.ID = UE.IDCOORDINADOR\n" + 
						"LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON U2.ID = UE2.IDUSUARIO\n" + 
						"WHERE UE.IDCOORDINADOR  IN \n" + 
						"(SELECT IDUSUARIO FROM TBCP_USUARIO_EXTRA UE\n" + 
						"JOIN TBCP_USUARIO U\n" + 
						"ON U.ID = UE.IDUSUARIO\n" + 
						"AND U.TOKEN ='%s')" +	
						"UNION ALL\n" + 
						"SELECT U.ID \"No.\", UE.CODIGO_TP, UE.NOMBRE, UE.SEGMENTO, UE.TELEFONO, COALESCE(UE2.NOMBRE, ' ') \"JEFE INMEDIATO\", U.TOKEN\n" + 
						"FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID = UE.IDUSUARIO\n" + 
						"LEFT JOIN TBCP_USUARIO U2\n" + 
						"ON U2.ID = UE.IDCOORDINADOR\n" + 
						"LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON U2.ID = UE2.IDUSUARIO\n" + 
						"WHERE U.TOKEN ='%s'", p_token, p_token);
				
			break;
			
			// id=101 - Todos los usuarios
			case 101:
				// Every user with at least one role. The inner joins to TBCP_USUARIO_ROL and
				// TBCP_ROL give one row per role, and DISTINCT folds them back to one row per user
				// when the other columns agree. No argument is used, yet the text still goes
				// through String.format, so any literal % added here must be written %%.
				query = String.format("SELECT DISTINCT U.ID \"No.\", UE.CODIGO_TP, UE.NOMBRE, UE.SEGMENTO, UE.TELEFONO, COALESCE(UE2.NOMBRE, ' ') \"JEFE INMEDIATO\", U.TOKEN\n" + 
						"FROM TBCP_USUARIO_EXTRA UE\n" + 
						"INNER JOIN TBCP_USUARIO U\n" + 
						"ON U.ID = UE.IDUSUARIO\n" + 
						"INNER JOIN TBCP_USUARIO_ROL UR\n" + 
						"ON U.ID = UR.IDUSUARIO\n" + 
						"INNER JOIN TBCP_ROL R\n" + 
						"ON R.ID = UR.IDROL\n" + 
						"LEFT JOIN TBCP_USUARIO U2\n" + 
						"ON U2.ID = UE.IDCOORDINADOR\n" + 
						"LEFT JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON U2.ID = UE2.IDUSUARIO\n");
				
			break;
			
			// id=360 - Top Ejecutivos desde el area de KANS del coordinador
			case 360:
				// Totals for userIdReporte within group p_agrupacion. Part one credits each of
				// that user's direct reports with their own commission (UE.IDUSUARIO, aliased
				// IDCOORDINADOR), provided the report user's coordinator itself has a coordinator.
				// Part two adds the report user's own commission when they hold a coordinator
				// role. Totals are plain TO_CHAR with no symbol, so the arguments start with the
				// workflow id: workflow id, user id, group, twice.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99') \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDUSUARIO IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO IDCOORDINADOR, SUM(RE.COMISION_TOTAL) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDUSUARIO = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", p_period, userIdReporte, p_agrupacion, p_period, userIdReporte, p_agrupacion);
				
			break;
			
			// id=1021 - Resumen de comisiones por ejecutivo (Q)
			case 1021:
				// Same as case 21 on the _Q amounts, such as COMISION_TOTAL_Q. TASA, COMENTARIO
				// and the indicator columns are the same as in the non-_Q form. Arguments:
				// thirteen symbols, then the workflow id.
				query = String.format("SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION TOTAL\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES_Q, '999,999,999,999.99'))) \"COMISION VENTAS NUEVAS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN_Q, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F_Q, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_SOPORTE_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.BONO_Q, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK_Q, '999,999,999,999.99'))) CLAWBACK, \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF_Q, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.AJUSTES_Q, '999,999,999,999.99'))) AJUSTES,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS_Q, '999,999,999,999.99'))) DESCUENTOS, \n" + 
						"CONCAT('%s',(TO_CHAR(RE.INGRESOS_Q, '999,999,999,999.99'))) \"TOTAL INGRESOS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.EGRESOS_Q, '999,999,999,999.99'))) \"TOTAL EGRESOS\", \n" + 
						"RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.ESTADO =1 \n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period);
				
			break;
			
			// id=1022 - Comision Desglosada (Coordinador)
			case 1022:
				// Same as case 22 on the _Q amounts; here the first amount is titled COMISION
				// TOTAL. Arguments: thirteen symbols, workflow id, then the token four times.
				query = String.format("SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION TOTAL\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.INGRESOS_Q, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS_Q, '999,999,999,999.99'))) \"(-) DESCUENTOS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.BONO_Q, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.DESCUENTOS_Q, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.VENTAS_MES_Q, '999,999,999,999.99'))) \"VENTAS DEL MES\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN_Q, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F_Q, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", \n" + 
						"CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF_Q, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.AJUSTES_Q, '999,999,999,999.99'))) AJUSTES,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.CLAWBACK_Q, '999,999,999,999.99'))) CLAWBACK, RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"UNION ALL \n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"AND UE3.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						")", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, p_token, p_token, p_token, p_token);
				
			break;
			
			// id=1023 - Total a Pagar (Coordinadores)
			case 1023:
				// Same as case 23, summing COMISION_TOTAL_Q per coordinator without a symbol.
				// Arguments: workflow id, token, token.
				query = String.format("SELECT UE2.NOMBRE, UE2.CODIGO_TP, B.* FROM TBCP_USUARIO_EXTRA UE2\n" + 
						"INNER JOIN \n" + 
						"(SELECT UE.IDCOORDINADOR,  TO_CHAR(SUM(RE.COMISION_TOTAL_Q), '999,999,999,999.99') \"COMISION TOTAL\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"GROUP BY UE.IDCOORDINADOR) B\n" + 
						"ON B.IDCOORDINADOR = UE2.IDUSUARIO\n" + 
						"AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"UNION ALL\n" + 
						"SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON UE.IDUSUARIO = U.ID\n" + 
						"AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'))", p_period, p_token, p_token);
				
			break;
		
			// id=1024 - Total a Pagar por Grupo de Reporte (KANs)
			case 1024:
				// Same as case 24, summing COMISION_TOTAL_Q per report group matched by trimmed,
				// upper-cased segment. Arguments: symbol, workflow id.
				query = String.format("	SELECT GR.NOMBRE AREA,CONCAT('%s',(TO_CHAR(SUM(RE.COMISION_TOTAL_Q), '999,999,999,999.99'))) \"COMISION TOTAL\"\n" + 
						"	FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"	INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"	ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"	WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"	AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"	AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"	AND RE.ESTADO =1\n" + 
						"	GROUP BY GR.NOMBRE", symbol, p_period);
				
			break;
			
			// id=1025 Total a Pagar del Mes
			case 1025:
				// Same as case 25 on COMISION_TOTAL_Q. When nothing matches, it still yields one
				// row holding only the symbol.
				query = String.format("SELECT CONCAT('%s',(TO_CHAR(SUM(RE.COMISION_TOTAL_Q), '999,999,999,999.99')))  \"COMISION TOTAL\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)", symbol, p_period);
				
			break;
			
			// id=1026 Top 10 de Ejecutivos con mas pago
			case 1026:
				// Same structure as case 26, with COMISION_TOTAL_Q as the displayed amount.
				// Arguments: symbol, workflow id.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period);
				
			break;
			
			// id=1027 Top 10 de Ejecutivos con mas pago(Coordinadores)
			case 1027:
				// Same structure as case 27, displaying COMISION_TOTAL_Q. The token fills three
				// placeholders after the symbol and workflow id.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"	(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'))\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period, p_token, p_token, p_token);
				
			break;
			
			// id=1028 Top 10 de Ejecutivos con mas pago (KAMs)
			case 1028:
				// Same structure as case 28, displaying COMISION_TOTAL_Q. The token fills four
				// placeholders after the symbol and workflow id.
				query = String.format("SELECT * FROM (\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, UE2.NOMBRE COORDINADOR, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION\"\n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"WHERE ESTADO =1 AND PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR IN \n" + 
						"	(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s'\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	AND UE.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	AND UE2.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	UNION ALL\n" + 
						"	SELECT U.ID FROM TBCP_USUARIO U\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"	ON UE.IDUSUARIO = U.ID\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"	ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"	ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"	AND UE3.IDCOORDINADOR IN (SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN ='%s')\n" + 
						"	)\n" + 
						"ORDER BY RE.COMISION_TOTAL DESC\n" + 
						") WHERE ROWNUM<=10", symbol, p_period, p_token, p_token, p_token, p_token);
				
			break;
												
			// id=1030 - Top Ejecutivos (KANs)
			case 1030:
				// Same crediting as case 30, using COMISION_TOTAL_Q. Every executive counts toward
				// the user three links up, and coordinator-role executives also count toward the
				// user two links up, all within group p_agrupacion.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE3.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE3.IDCOORDINADOR\n" + 
						"			UNION ALL\n" +  
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_agrupacion, p_period, p_agrupacion);
				
			break;
			
			//id=1032 - Top Ejecutivos desde el area de KANS del coordinador
			case 1032:
				// Same as case 32 on COMISION_TOTAL_Q, anchored at userIdReporte and filtered by
				// group. Arguments: symbol, workflow id, user id, group, workflow id, user id,
				// group.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, userIdReporte, p_agrupacion, p_period, userIdReporte, p_agrupacion);
				
			break;
			
			//id=1034 - Top Ejecutivos (KAMs)
			case 1034:
				// Same as case 34 on COMISION_TOTAL_Q: totals per direct report of userIdReporte
				// within the group, including their own commission when they hold a coordinator
				// role.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_WF_GRUPO_REPORTE GR\n" + 
						"			ON TRIM(UPPER(GR.SEGMENTO)) = TRIM(UPPER(UE.SEGMENTO))\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = %s\n" + 
						"			AND GR.NOMBRE ='%s'\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR\n" + 
						"	", symbol, p_period, userIdReporte, p_agrupacion, p_period, userIdReporte, p_agrupacion);
				
			break;
		
			// id=1036 - Mis Detalles
			case 1036:
				// Same as case 36 on the _Q amounts. Its thirty arguments are two identical runs
				// of thirteen symbols, workflow id and user id.
				query = String.format("SELECT DISTINCT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION TOTAL A PAGAR\",  \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES_Q, '999,999,999,999.99'))) \"COMISION VENTAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN_Q, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F_Q, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF_Q, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", CONCAT('%s',(TO_CHAR(RE.BONO_Q, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK_Q, '999,999,999,999.99'))) CLAWBACK,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS_Q, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.AJUSTES_Q, '999,999,999,999.99'))) AJUSTES, CONCAT('%s',(TO_CHAR(RE.INGRESOS_Q, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS_Q, '999,999,999,999.99'))) \"(-) DESCUENTOS\", RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDCOORDINADOR =%s\n" + 
						"UNION ALL\n" + 
						"SELECT RE.CODIGO_TP \"CODIGO TP\", UE.NOMBRE, UE.SEGMENTO, CONCAT('%s',(TO_CHAR(RE.COMISION_TOTAL_Q, '999,999,999,999.99'))) \"COMISION TOTAL A PAGAR\",  \n" + 
						"CONCAT('%s',(TO_CHAR(RE.VENTAS_MES_Q, '999,999,999,999.99'))) \"COMISION VENTAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_VN_Q, '999,999,999,999.99'))) \"MESES ANTERIORES VENTAS\",\n" + 
						"CONCAT('%s',(TO_CHAR(RE.RENOVACIONES_F_Q, '999,999,999,999.99'))) \"RENOVACIONES FIJAS\", CONCAT('%s',(TO_CHAR(RE.COMISIONES_MESES_RF_Q, '999,999,999,999.99'))) \"MESES ANTERIORES RENOVACION FIJA\", CONCAT('%s',(TO_CHAR(RE.R_COMERCIAL_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (COMERCIAL)\", CONCAT('%s',(TO_CHAR(RE.R_SOPORTE_Q, '999,999,999,999.99'))) \"RENOVACION MOVIL (SOPORTE)\", CONCAT('%s',(TO_CHAR(RE.BONO_Q, '999,999,999,999.99'))) BONO, CONCAT('%s',(TO_CHAR(RE.CLAWBACK_Q, '999,999,999,999.99'))) CLAWBACK,\n" + 
						"CONCAT('%s',(TO_CHAR(RE.DESCUENTOS_Q, '999,999,999,999.99'))) DESCUENTOS, CONCAT('%s',(TO_CHAR(RE.AJUSTES_Q, '999,999,999,999.99'))) AJUSTES, CONCAT('%s',(TO_CHAR(RE.INGRESOS_Q, '999,999,999,999.99'))) \"SUB TOTAL COMISIONES\", CONCAT('%s',(TO_CHAR(RE.EGRESOS_Q, '999,999,999,999.99'))) \"(-) DESCUENTOS\", RE.TASA \"TASA DE CAMBIO\", COALESCE(RE.COMENTARIO,' ') COMENTARIO,\n" + 
						"IND.KPI, \n" + 
						"IND.FACTOR_MULTIPLICADOR, \n" + 
						"IND.CUMPLIMIENTO_VENTA \n" + 
						"FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"LEFT JOIN TBCP_INDICADORES IND\n" + 
						"ON TRIM(IND.CODIGO_TP) = TRIM(UE.CODIGO_TP)\n" + 
						"AND IND.PERIODO = RE.PERIODO \n" + 
						"WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA tue)\n" + 
						"AND UE.IDUSUARIO =%s", symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, userIdReporte, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, symbol, p_period, userIdReporte);
				
			break;
			
			// id=1060 - Top Ejecutivos
			case 1060:
				// Same as case 60 on COMISION_TOTAL_Q, with the anchor user found by token.
				// Arguments: symbol, workflow id, token, workflow id, token.
				query = String.format("SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			// id=1061 - Total a Pagar
			case 1061:
				// Same as case 61 on COMISION_TOTAL_Q: a single summed row over the credited users
				// below the token user.
				query = String.format("SELECT  CONCAT('%s',(TO_CHAR(SUM(TEMP2.\"COMISION TOTAL\"), '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE2.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE3.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE2.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			//id=1062 - Top Ejecutivos desde el area del coordinador
			case 1062:
				// Same as case 62 on COMISION_TOTAL_Q, anchored at userIdReporte without a group
				// filter.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = %s\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = %s\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, userIdReporte, p_period, userIdReporte);
				
			break;
			
			//id=1064 - Ejecutivos
			case 1064:
				// Same as case 64 on COMISION_TOTAL_Q, with the anchor user found by token.
				query = String.format("	SELECT UE4.IDUSUARIO, UE4.NOMBRE, CONCAT('%s',(TO_CHAR(TEMP2.\"COMISION TOTAL\", '999,999,999,999.99'))) \"COMISION TOTAL\" FROM \n" + 
						"	(\n" + 
						"		SELECT TEMP1.IDCOORDINADOR, SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))\n" + 
						"							\n" + 
						"			GROUP BY UE.IDUSUARIO\n" + 
						"		)TEMP1\n" + 
						"		GROUP BY TEMP1.IDCOORDINADOR\n" + 
						"	) TEMP2\n" + 
						"	INNER JOIN TBCP_USUARIO_EXTRA UE4\n" + 
						"	ON UE4.IDUSUARIO = TEMP2.IDCOORDINADOR", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			//id=1065 - Total a Pagar
			case 1065:
				// Same as case 65 on COMISION_TOTAL_Q: one row titled COMISION DE AREA.
				query = String.format("	SELECT  CONCAT('%s',(TO_CHAR(SUM(TEMP2.\"COMISION TOTAL\"), '999,999,999,999.99'))) \"COMISION DE AREA\" FROM \n" + 
						"	(\n" + 
						"		SELECT SUM(TEMP1.\"COMISION TOTAL\") \"COMISION TOTAL\"\n" + 
						"		FROM (\n" + 
						"			SELECT UE.IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE3\n" + 
						"			ON UE3.IDUSUARIO = UE2.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE3.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE2.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			GROUP BY UE.IDCOORDINADOR\n" + 
						"			UNION ALL\n" + 
						"			SELECT UE.IDUSUARIO IDCOORDINADOR, SUM(RE.COMISION_TOTAL_Q) \"COMISION TOTAL\"\n" + 
						"			FROM COMISIONGT.TBCP_RESUMEN_EJECUTIVO RE\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" + 
						"			ON TRIM(UE.CODIGO_TP) = TRIM(RE.CODIGO_TP)\n" + 
						"			INNER JOIN TBCP_USUARIO_ROL UR2\n" + 
						"			ON UR2.IDUSUARIO = UE.IDUSUARIO\n" + 
						"			INNER JOIN TBCP_USUARIO_EXTRA UE2\n" + 
						"			ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n" + 
						"			WHERE RE.ESTADO =1 AND RE.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = %s)\n" + 
						"			AND trim(RE.CODIGO_TP) NOT IN (SELECT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA trb)\n" + 
						"			AND trim(RE.CODIGO_TP) IN (SELECT trim(CODIGO_TP) FROM TBCP_USUARIO_EXTRA)\n" + 
						"			AND RE.ESTADO =1\n" + 
						"			AND UE2.IDCOORDINADOR IS NOT NULL\n" + 
						"			AND UE.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE token ='%s')\n" + 
						"			AND UR2.IDROL IN (SELECT ID FROM TBCP_ROL RR\n" + 
						"							WHERE UPPER(RR.NOMBRE) IN ('COORDINADOR','COORDINADOR SC'))                      GROUP BY UE.IDUSUARIO\n" + 
						"							) TEMP1 ) Temp2", symbol, p_period, p_token, p_period, p_token);
				
			break;
			
			case 2001:
				// Full new-sale rows. Four amounts are multiplied by factorMoneda inside the SQL
				// and get symbol in front without TO_CHAR, so the database's own number-to-text
				// conversion applies: no grouping separators and no fixed decimals. Example:
				// BASE_PAGO 100 with factor 7.75 and symbol $ gives $775. factorMoneda is a double
				// printed by %s through Double.toString, so its decimal separator is always a
				// point. Arguments: symbol and factor four times, then token and period.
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
										 "WHERE  VN.ESTADO = 1\n" + 
										 "AND VN.PERIODO =%s", symbol, factorMoneda ,symbol, factorMoneda ,symbol, factorMoneda ,symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2002 - Comision
			case 2002:
				// Full fixed-renewal rows. MONTO_MENS, BASE_PAGO, TOTAL and COMISION_PEND are
				// scaled by factorMoneda and then formatted with TO_CHAR, so 100 times 7.75 shows
				// as the symbol, padding and 775.00. Arguments: symbol and factor four times, then
				// token and period.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.COD_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUMERO_ENLACE,\n" +
										"VN.NUMERO_ORDEN, VN.ESTADO_PEDIDO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.PLAZO, VN.VALOR_ANT, \n" +
										"VN.VALOR_ACT, VN.DIFERENCIA, VN.COMENTARIO, VN.DOWNGRADE, CONCAT('%s',(TO_CHAR((VN.MONTO_MENS * %s), '999,999,999,999.99'))) MONTO_MENS, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO * %s), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.TOTAL * %s), '999,999,999,999.99'))) TOTAL, \n" +
										"CONCAT('%s',(TO_CHAR((VN.COMISION_PEND * %s), '999,999,999,999.99'))) COMISION_PEND, VN.PERIODO, VN.MENSAJE\n" +
										"FROM TBCP_RENOVACION_F VN\n" +
										"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
										"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
										"INNER JOIN TBCP_USUARIO U\n" +
										"ON UE.IDUSUARIO = U.ID\n" +
										"AND U.TOKEN = '%s'\n" +
										"WHERE  VN.ESTADO = 1\n" +
										"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2003 - Comision Pendiente Pago Venta Nueva
			case 2003:
				// Pending new-sale payments. The amounts are not multiplied by factorMoneda; only
				// the symbol goes in front, so symbol appears four times with no factor. Rows with
				// ESTADO 0, 3 or 7 are left out. A NULL ESTADO is left out too, because NULL != n
				// is unknown rather than true.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n"+
										"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" +
										"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.COMISION), '999,999,999,999.99'))) COMISION, \n" +
										"CONCAT('%s',(TO_CHAR((VN.COMISION_PAGADA), '999,999,999,999.99'))) COMISION_PAGADA, CONCAT('%s',(TO_CHAR((VN.COMISION_PENDIENTE), '999,999,999,999.99'))) COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, \n" +
										"VN.PAGO_MENSUALIDAD, VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA, VN.ESTADO\n" +
										"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN\n" +
										"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
										"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
										"INNER JOIN TBCP_USUARIO U\n" +
										"ON UE.IDUSUARIO = U.ID\n" +
										"AND U.TOKEN = '%s'\n" +
										"WHERE  VN.ESTADO !=3 \n" +
										"AND VN.ESTADO !=0\n" +
										"AND VN.ESTADO !=7\n" +
										"AND VN.PERIODO =%s", symbol, symbol, symbol, symbol, p_token, p_period);
			break;

			// id=2004 - Comision por Meses Anteriores Renovaciones Fijas
			case 2004:
				// Earlier-month fixed renewals: three amounts are scaled by factorMoneda and
				// formatted, with the usual ESTADO 1 and period filter. Arguments: symbol and
				// factor three times, then token and period.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n" +
										"VN.NUM_ORDEN, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.PLAZO_CONTRATO, VN.VALOR_ANT_USD, VN.VALOR_ACT_USD, \n" +
										"VN.DIFERENCIA, VN.COMENTARIO, CONCAT('%s',(TO_CHAR((VN.MONTO_MENSUAL * %s), '999,999,999,999.99'))) MONTO_MENSUAL, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO * %s), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.COMISION_PENDIENTE * %s), '999,999,999,999.99'))) COMISION_PENDIENTE, VN.ESTADO_INSTALACION, \n" +
										"VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PERIODO, VN.REFERENCIA\n" +
										"FROM TBCP_PEND_ANTERIORES_FIJAS VN\n" +
										"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
										"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
										"INNER JOIN TBCP_USUARIO U\n" +
										"ON UE.IDUSUARIO = U.ID\n" +
										"AND U.TOKEN = '%s'\n" +
										"WHERE VN.ESTADO = 1\n" +
										"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2005 - Otros Ajustes
			case 2005:
				// Adjustment rows with six scaled amounts, including AJUSTE. Twelve symbol and
				// factor arguments come before token and period, so adding an amount column means
				// adding its pair at the matching position.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n"+
										"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" +
										"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, CONCAT('%s',(TO_CHAR((VN.MONTO_MENSUAL * %s), '999,999,999,999.99'))) MONTO_MENSUAL, CONCAT('%s',(TO_CHAR((VN.COM_COMISIONES * %s), '999,999,999,999.99'))) COM_COMISIONES, VN.EXCEPCION, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO * %s), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.COMISION * %s), '999,999,999,999.99'))) COMISION, \n" +
										"CONCAT('%s',(TO_CHAR((VN.AJUSTE * %s), '999,999,999,999.99'))) AJUSTE, CONCAT('%s',(TO_CHAR((VN.COMISION_PENDIENTE * %s), '999,999,999,999.99'))) COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PAGO_MENSUALIDAD, \n" +
										"VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" +
										"FROM TBCP_AJUSTES VN\n" +
										"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
										"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
										"INNER JOIN TBCP_USUARIO U\n" +
										"ON UE.IDUSUARIO = U.ID\n" +
										"AND U.TOKEN = '%s'\n" +
										"WHERE VN.ESTADO = 1\n" +
										"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, p_token, p_period);
			break;
				
			// id=2006 - Ventas Renovacion Movil (Comercial)
			case 2006:
				// Mobile renewals where the token user is the commercial executive. CUOTA_MENSUAL,
				// MONTO_RENOVACION and both commission columns are scaled. The same row can show
				// up under 2007 for its support executive. Arguments: symbol and factor four
				// times, token, period.
				query = String.format("SELECT VN.ID \"No.\", VN.MES, VN.DIA, VN.FECHA_SUB_ANTERIOR, VN.MESES_PEND, VN.TIPO_FACT_SUBSIDIO, VN.TIPO_SUBSIDIO, \n"+
												"VN.ID_TIPO_FACT_SUB, VN.ANULADA, VN.ANEXO, VN.TELEFONO, VN.AGENCIA, VN.NOMBRE_AGENCIA, VN.TIPO_CLIENTE, \n" +
												"VN.NIT, VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.PROMOCION, VN.MESES_PROMOCION, VN.COD_PLAN_VOZ, VN.PLAN_VOZ, \n" +
												"CONCAT('%s',(TO_CHAR((VN.CUOTA_MENSUAL * %s), '999,999,999,999.99'))) CUOTA_MENSUAL, VN.SEGMENTO, VN.UPGRADE,CONCAT('%s',(TO_CHAR((VN.MONTO_RENOVACION * %s), '999,999,999,999.99'))) MONTO_RENOVACION, VN.ESTATUS_CONTRATO, CONCAT('%s',(TO_CHAR((VN.COMISION_COMERCIAL * %s), '999,999,999,999.99'))) COMISION_COMERCIAL, \n" +
												"CONCAT('%s',(TO_CHAR((VN.COMISION_SOPORTE * %s), '999,999,999,999.99'))) COMISION_SOPORTE, VN.PERIODO, VN.MENSAJE, VN.FECHA, VN.CO_SOPORTE, VN.FFECHA\n" +
												"FROM TBCP_RENOVACION_M VN\n" +
												"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
												"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_COMERCIAL)\n" +
												"INNER JOIN TBCP_USUARIO U\n" +
												"ON UE.IDUSUARIO = U.ID\n" +
												"AND U.TOKEN = '%s'\n" +
												"WHERE  VN.ESTADO = 1\n" +
												"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda ,symbol, factorMoneda,symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2007 - Ventas Renovacion Movil (Soporte)
			case 2007:
				// Same columns and scaling as 2006, joined on COD_EJECUTIVO_SOPORTE instead of the
				// commercial code.
				query = String.format("SELECT VN.ID \"No.\", VN.MES, VN.DIA, VN.FECHA_SUB_ANTERIOR, VN.MESES_PEND, VN.TIPO_FACT_SUBSIDIO, VN.TIPO_SUBSIDIO, \n"+
											"VN.ID_TIPO_FACT_SUB, VN.ANULADA, VN.ANEXO, VN.TELEFONO, VN.AGENCIA, VN.NOMBRE_AGENCIA, VN.TIPO_CLIENTE, \n" +
											"VN.NIT, VN.NUMERO_CLIENTE, VN.NOMBRE_CLIENTE, VN.PROMOCION, VN.MESES_PROMOCION, VN.COD_PLAN_VOZ, VN.PLAN_VOZ, \n" +
											"CONCAT('%s',(TO_CHAR((VN.CUOTA_MENSUAL * %s), '999,999,999,999.99'))) CUOTA_MENSUAL, VN.SEGMENTO, VN.UPGRADE, CONCAT('%s',(TO_CHAR((VN.MONTO_RENOVACION * %s), '999,999,999,999.99'))) MONTO_RENOVACION, VN.ESTATUS_CONTRATO, CONCAT('%s',(TO_CHAR((VN.COMISION_COMERCIAL * %s), '999,999,999,999.99'))) COMISION_COMERCIAL, \n" +
											"CONCAT('%s',(TO_CHAR((VN.COMISION_SOPORTE * %s), '999,999,999,999.99'))) COMISION_SOPORTE, VN.PERIODO, VN.MENSAJE, VN.FECHA, VN.CO_SOPORTE, VN.FFECHA\n" +
											"FROM TBCP_RENOVACION_M VN\n" +
											"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
											"ON TRIM(UE.CODIGO_TP) = TRIM(VN.COD_EJECUTIVO_SOPORTE)\n" +
											"INNER JOIN TBCP_USUARIO U\n" +
											"ON UE.IDUSUARIO = U.ID\n" +
											"AND U.TOKEN = '%s'\n" +
											"WHERE  VN.ESTADO = 1\n" +
											"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda ,symbol, factorMoneda,symbol, factorMoneda, p_token, p_period);
			break;	
			
			// id=2008 - Comision Recuperaciones Clawback
			case 2008:
				// Clawback rows. BASE_PAGO, COMISION, CLAWBACK and COMISION_PENDIENTE are scaled
				// and formatted, while MONTO_MENSUAL and COM_COMISIONES are returned as stored.
				query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n"+
											"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" +
											"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO * %s), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.COMISION * %s), '999,999,999,999.99'))) COMISION, \n" +
											"CONCAT('%s',(TO_CHAR((VN.CLAWBACK * %s), '999,999,999,999.99'))) CLAWBACK, CONCAT('%s',(TO_CHAR((VN.COMISION_PENDIENTE * %s), '999,999,999,999.99'))) COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, VN.PAGO_MENSUALIDAD, \n" +
											"VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA\n" +
											"FROM TBCP_CLAWBACK VN\n" +
											"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
											"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
											"INNER JOIN TBCP_USUARIO U\n" +
											"ON UE.IDUSUARIO = U.ID\n" +
											"AND U.TOKEN = '%s'\n" +
											"WHERE VN.ESTADO = 1\n" +
											"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda ,symbol, factorMoneda,symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2070 - Ventas Partner Directa
			case 2070:
				// Same columns and unformatted scaling as 2001, but the rows are reached through
				// partners. The sale's CODIGO_TP must be a TBCP_FM_PARTNER code whose SUPERVISOR
				// is the token user's code, and that partner must have ESTADO 1.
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
						 	 "AND VN.PERIODO =%s", symbol, factorMoneda ,symbol, factorMoneda ,symbol, factorMoneda ,symbol, factorMoneda, p_token, p_period);
			break;
			
			// id=2071 - Ventas Pendientes Partner Directa
			case 2071:
				// Pending rows of supervised partners, leaving out ESTADO 0 and 3; ESTADO 7 is
				// kept, unlike in 2003. COMISION_PAGADA is returned under the name
				// COMISION_A_PAGAR. MONTO_MENSUAL is selected twice, so two result columns carry
				// that title.
				query = String.format("SELECT VN.ID \"No.\", VN.FECHA_TRANSACCION , VN.CODIGO_TP, VN.CODIGO_CLIENTE , VN.NOMBRE_CLIENTE , \n" +
						"VN.NOMBRE_PRODUCTO , VN.ANEXO , VN.TELEFONO , VN.MONTO_MENSUAL, \n" +
						"VN.SEGMENTO , VN.PERIODO, VN.CODIGO_PLAN , VN.ESTADO_INSTALACION, VN.ORDEN_TRABAJO, \n" +
						"VN.ESTADO_LIN_SERV, VN.PLAZO_CONTRATO, VN.TIPO_TRANSACCION,\n" +
						"VN.EXCEPCION, VN.NUM_ENLACE, VN.NUM_FACTURA, VN.TIPO_PRODUCTO, VN.TASA_PERIODO, VN.MONTO_MENSUAL, \n" +
						"CONCAT('%s',(VN.BASE_PAGO * %s)) BASE_PAGO, \n" +
						"CONCAT('%s',(VN.COMISION * %s)) COMISION, CONCAT('%s',(VN.COMISION_PAGADA * %s)) COMISION_A_PAGAR, \n" +
						"CONCAT('%s',(VN.COMISION_PENDIENTE * %s)) COMISION_PENDIENTE,\n" +
						"VN.ESTADO\n" +
						"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN \n" +
						"INNER JOIN TBCP_FM_PARTNER PR\n" +
						"ON VN.CODIGO_TP = PR.CODIGO\n" +
						"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
						"ON PR.SUPERVISOR = UE.CODIGO_TP\n" +
						"INNER JOIN TBCP_USUARIO U\n" +
						"ON U.ID = UE.IDUSUARIO\n" +
						"AND U.TOKEN ='%s'\n" +
						"AND VN.ESTADO !=0\n" +
						"AND VN.ESTADO !=3\n" +
						"AND PR.ESTADO =1\n" +
						"AND VN.PERIODO =%s", symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, symbol, factorMoneda, p_token, p_period);
			break;
				
				// id=2103 - Comision Pendiente Pago Venta Nueva (tasa del periodo)
				case 2103:
					// Like 2003, but each amount is multiplied by the row's own TASA_PERIODO
					// rather than by factorMoneda, so the rate comes from the data, not the
					// caller. Example: COMISION 40 with TASA_PERIODO 7.7 gives 308.00 after the
					// symbol. Arguments: symbol four times, token, period.
					query = String.format("SELECT VN.ID \"No.\", VN.CODIGO_TP, VN.SEGMENTO, VN.CODIGO_CLIENTE, VN.NOMBRE_CLIENTE, VN.FECHA_TRANSACCION, VN.NUM_ENLACE, \n"+
												"VN.ORDEN_TRABAJO, VN.TELEFONO, VN.ANEXO, VN.TIPO_PRODUCTO, VN.TIPO_TRANSACCION, VN.NOMBRE_PRODUCTO, VN.CODIGO_PLAN, \n" +
												"VN.NOMBRE_PLAN, VN.PLAZO_CONTRATO, VN.MONTO_MENSUAL, VN.COM_COMISIONES, VN.EXCEPCION, CONCAT('%s',(TO_CHAR((VN.BASE_PAGO * VN.TASA_PERIODO), '999,999,999,999.99'))) BASE_PAGO, CONCAT('%s',(TO_CHAR((VN.COMISION * VN.TASA_PERIODO), '999,999,999,999.99'))) COMISION, \n" +
												"CONCAT('%s',(TO_CHAR((VN.COMISION_PAGADA * VN.TASA_PERIODO), '999,999,999,999.99'))) COMISION_PAGADA, CONCAT('%s',(TO_CHAR((VN.COMISION_PENDIENTE * VN.TASA_PERIODO), '999,999,999,999.99'))) COMISION_PENDIENTE, VN.ESTADO_INSTALACION, VN.ESTADO_ORDEN, VN.ESTADO_LIN_SERV, \n" +
												"VN.PAGO_MENSUALIDAD, VN.NUM_FACTURA, VN.PERIODO, VN.REFERENCIA, VN.ESTADO\n" +
												"FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN\n" +
												"INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
												"ON UE.CODIGO_TP = VN.CODIGO_TP\n" +
												"INNER JOIN TBCP_USUARIO U\n" +
												"ON UE.IDUSUARIO = U.ID\n" +
												"AND U.TOKEN = '%s'\n" +
												"WHERE  VN.ESTADO !=3 \n" +
												"AND VN.ESTADO !=0\n" +
												"AND VN.ESTADO !=7\n" +
												"AND VN.PERIODO =%s", symbol, symbol, symbol, symbol, p_token, p_period);
					
			break;
			
			// No exception is raised for an unknown id; the method carries on with the empty query
			// text.
			default:
				break;
		}
		
		// conn.viewTable runs the built text on the caller's connection. This method never closes
		// conn1, so the caller keeps ownership of it.
		ResultadoSelect result = conn.viewTable(conn1, query);
				
		// validarDatos sets restultCode for this query. It returns the result set, or null when
		// the call reported a non-zero code.
		ResultSet rs_result = validarDatos(result);
		
		// The flag was just written by validarDatos, so it reflects this query only. Checking it,
		// rather than testing rs_result for null, picks between the two returns.
		if(restultCode == 0) {
			// getFormattedResult reads every row and closes rs_result. A read error surfaces as a
			// RuntimeException, which the throws SQLException clause does not cover.
			objeElementOperation element = getFormattedResult(rs_result);
				
			return element;
		}else {
			// On a failed query the caller gets an objeElementOperation from its no-argument
			// constructor rather than null.
			return new objeElementOperation();
		}
	}
	
	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 */
	private static String textoLiteral(String valor) {
		// Each single quote is doubled, e.g. it's becomes it''s; null passes through unchanged.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Devuelve el valor si es numérico; en otro caso null
	 */
	private static String valorNumerico(String valor) {
		// null stays null, so a missing period or user id is later printed as the word null.
		if (valor == null) {
			return null;
		}
		// Surrounding whitespace is trimmed before the test, and the trimmed text is what gets
		// returned.
		String v = valor.trim();
		// Accepts an optional minus sign, digits, and an optional point followed by at least one
		// digit. '-12', '202305' and '3.50' pass; '3.', '.5', '1e3' and '12 34' give null. matches
		// tests the whole string, and \\d here matches ASCII digits only.
		return v.matches("-?\\d+(\\.\\d+)?") ? v : null;
	}
	
	
	




	/**
	 * Reads the result code carried by ResultadoSelect; code 0 means the query ran and getRs holds
	 * its rows.
	 */
	private ResultSet validarDatos(ResultadoSelect result){
		if (result.getRestultCode() == 0) {
			restultCode = 0;
			return result.getRs();
		} else {
			// Failure details (code, message, description) go to standard output only. Nothing is
			// thrown, so the caller learns of the failure only through the returned object.
			System.out.println(result.getRestultCode());
			System.out.println(result.getMensaje());
			System.out.println(result.getDescripcion());
			// The flag stays at 1 until a later query on this instance succeeds. The null
			// return tells the caller the query failed.
			restultCode = 1;
			return null;
		}
	}

	/**
	 * Requires a non-null rs: the finally block closes it and catches only SQLException. Any
	 * failure while reading is printed and rethrown as a RuntimeException, so no partial result is
	 * returned. rs is always closed here, so callers must not reuse it.
	 */
	public objeElementOperation getFormattedResult(ResultSet rs){
		// Column titles and row values are collected separately, and both lists go to the
		// objeElementOperation constructor at the end.
		ArrayList<objElementTitle> listTitles = new ArrayList<objElementTitle>();
		ArrayList<ArrayList<String>> listValues = new ArrayList<ArrayList<String>>();
		try {
			// Titles come from the result metadata, so they exist even when the query returns no
			// rows; with zero rows the value list stays empty.
			ResultSetMetaData rsMeta = rs.getMetaData();
			int columnCnt = rsMeta.getColumnCount();
			for(int i = 1; i <= columnCnt; i++ ) {
				// The first three columns are marked as priority and the rest are not. For a
				// six-column result the flags are true, true, true, false, false, false.
				Boolean priority = true;
				if(i>3)priority = false;
				objElementTitle objE = new objElementTitle();
				objE.setPriority(priority);
				// Column names are upper-cased. JDBC numbers columns from 1, which is why the loop
				// runs from 1 to columnCnt inclusive.
				objE.setText(rsMeta.getColumnName(i).toUpperCase());
				listTitles.add(objE);
			}
			// Each row becomes a list of exactly columnCnt strings in column order, so row lists
			// line up with listTitles by index.
			while (rs.next()) {
				ArrayList<String> obj = new ArrayList<String>();
				for(int i = 1; i <= columnCnt; i++ ) {
					// getString returns every value as text, numbers and dates included. It
					// returns null for SQL NULL, which is stored as null in the row.
					String value = rs.getString(i);
					obj.add(value);
				}
				listValues.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The original exception stays attached as the cause of the RuntimeException, so the
			// underlying SQLException can be read back through getCause.
			throw new RuntimeException(e);
		} finally {
			try {
				// close runs on every path. A close failure is only printed, so a result that was
				// already built is still returned.
				rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return new objeElementOperation(listValues, listTitles);
	}

	//indicador de tipo de datos regresados
	private final int VENTAS_NUEVAS = 1;
	/**
	 * The ids in this group equal the client-list case labels 1 to 10 of getResultado; for
	 * example, 2 selects distinct clients from TBCP_RENOVACION_F.
	 */
	private final int RENOVACION_FIJA = 2;
	private final int PENDIENTES_VN = 3;
	private final int PENDIENTES_RF = 4;
	private final int AJUSTES = 5;
	private final int COMERCIAL = 6;
	private final int SOPORTE = 7;
	private final int CLAWBACK = 8;
	private final int BONO = 9;
	private final int DESCUENTOS = 10;
	/**
	 * Ids in the 2000s equal the detail case labels that return full rows. 2001, for example,
	 * reads TBCP_VENTA_NUEVA with four amounts scaled by factorMoneda.
	 */
	private final int VENTAS_NUEVAS_TOTAL = 2001;
	private final int RENOVACION_FIJA_TOTAL = 2002;
	private final int PENDIENTES_VN_TOTAL = 2003;
	/**
	 * 2103 is the form of 2003 that scales each amount by the row's TASA_PERIODO instead of
	 * factorMoneda.
	 */
	private final int PENDIENTES_VN_TOTAL_Q = 2103;
	private final int PENDIENTES_RF_TOTAL = 2004;
	private final int AJUSTES_TOTAL = 2005;
	private final int COMERCIAL_TOTAL = 2006;
	private final int SOPORTE_TOTAL = 2007;
	private final int CLAWBACK_TOTAL = 2008;
	private final int BONO_TOTAL = 2009;
	private final int DESCUENTOS_TOTAL = 2010;
	/**
	 * 2070 and 2071 equal the partner detail cases, whose rows are reached through TBCP_FM_PARTNER
	 * supervisors.
	 */
	private final int TODOS_PARTNER_TOTAL = 2070;
	private final int PEND_PARTNER_TOTAL = 2071;


	/**
	 * The workflow-list ids 11 to 15 are public, unlike the other constants. Of the five, only 14
	 * runs a query that ignores the token.
	 */
	public final int OPEN_PROCESS = 11;
	public final int OPEN_PROCESS_FILTRADO = 12;
	public final int OPEN_PROCESS_INDIVIDUAL = 13;
	public final int OPEN_PROCESS_ADMIN = 14;
	public final int PROCESS_INDIVIDUAL = 15;


	//indicador de tipo de request cargar combos
	private final int LISTADODECORDINADOR = 100;
	/**
	 * 100 lists the token user and their direct reports; 101 lists every user holding a role and
	 * does not use the token.
	 */
	private final int TODOSEJECUTIVOS = 101;


	//llenado de tablas
	private final int TODAS_LAS_COMISIONES = 21;
	/**
	 * Each _Q id is its base id plus 1000 and runs the same query on the _Q columns of
	 * TBCP_RESUMEN_EJECUTIVO, as 21 and 1021 do.
	 */
	private final int TODAS_LAS_COMISIONES_Q = 1021;
	private final int TODAS_LAS_COMISIONES_FILTRADO = 22;
	private final int TODAS_LAS_COMISIONES_FILTRADO_Q = 1022;
	private final int TODAS_LOS_COORDINADORES = 23;
	private final int TODAS_LOS_COORDINADORES_Q = 1023;
	private final int TODAS_LOS_COORDINADORES_SIN_FILTRO = 24;
	private final int TODAS_LOS_COORDINADORES_SIN_FILTRO_Q = 1024;
	private final int TOTAL_COMPLETO = 25;
	private final int TOTAL_COMPLETO_Q = 1025;
	private final int TOP10_TOTAL = 26;
	private final int TOP10_TOTAL_Q = 1026;
	private final int TOP10_GERENTE = 27;
	private final int TOP10_GERENTE_Q = 1027;
	private final int TOP10_DIRECTOR = 28;
	private final int TOP10_DIRECTOR_Q = 1028;
	/**
	 * 30, 32 and 34 and their _Q forms are the group-filtered manager totals that read
	 * p_agrupacion.
	 */
	private final int TODOS_DIRECTOR = 30;
	private final int TODOS_DIRECTOR_Q = 1030;
	private final int TODOS_GERENTE = 32;
	private final int TODOS_GERENTE_Q = 1032;
	private final int TODOS_COORDINADORES = 34;
	private final int TODOS_COORDINADORES_Q = 1034;
	/**
	 * 36 and 1036 list the team of userIdReporte followed by that user's own row.
	 */
	private final int TODOS_COORDINADORES_DETALLE = 36;
	private final int TODOS_COORDINADORES_DETALLE_Q = 1036;

	/**
	 * 360 has no _Q form. It credits the report user's direct reports with their own commission
	 * and prints totals without the symbol.
	 */
	private final int TODOS_COORDINADORES_DETALLE2 = 360;
	/**
	 * 60 to 65 repeat the crediting of 32 and 34 without a group filter. 60, 61, 64 and 65 find
	 * the anchor user by token, while 62 takes userIdReporte.
	 */
	private final int TODOS_DIRECTOR2 = 60;
	private final int TODOS_DIRECTOR2_Q = 1060;
	/**
	 * 61 and 65 return one summed row rather than a list of users.
	 */
	private final int TODOS_DIRECTOR2T = 61;
	private final int TODOS_DIRECTOR2T_Q = 1061;
	private final int TODOS_GERENTE2 = 62;
	private final int TODOS_GERENTE2_Q = 1062;
	private final int TODOS_GERENTE20 = 64;
	private final int TODOS_GERENTE20_Q = 1064;
	private final int TODOS_GERENTE20T = 65;
	private final int TODOS_GERENTE20T_Q = 1065;

	/**
	 * 70 and 71 list partners supervised by the token user that have sales or pending rows in the
	 * period.
	 */
	private final int TODOS_PARTNER = 70;
	private final int PEND_PARTNER = 71;


}

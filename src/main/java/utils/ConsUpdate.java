/*
 * Collects Oracle-dialect SQL UPDATE and DELETE statements over the TBCP tables and turns each one
 * into a PreparedStatement on a Connection supplied by the caller. Every factory method follows
 * one path: prepare the text, bind the arguments by placeholder position, and wrap the outcome in
 * a ResultadoPrepararUpdate. On success that result holds code 0 and the statement; on
 * SQLException the error is printed and the result holds code 1, a null statement and the
 * exception text. Nothing here executes, commits or closes a statement, so the caller does all
 * three. Some statements use placeholders, while others have the period, or the month taken from
 * the digits after its fourth, written straight into the text. Several updates read columns that
 * other updates here write, so the order in which the caller executes them changes the outcome.
 */
package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Holds no instance state. The query constants and static factory methods are the whole interface,
 * and the only state shared between calls is whatever the database rows hold after each statement
 * has run.
 */
public class ConsUpdate {

	/**
	 * Moves rows still at ESTADO 1 to ESTADO 2 when CAMPO1, CAMPO9 or CAMPO17 matches ' '. The
	 * pattern has no % or _, so it matches a value of exactly one space, not any value that merely
	 * contains a space. construirBatch prepares it without bindings.
	 */
	public final static String Q_TBCP_BATCH = "UPDATE TBCP_BATCH SET ESTADO=2 where (CAMPO1  like ' ' or CAMPO9  like ' ' or CAMPO17  like ' ')  and estado=1"; 
	
	/**
	 * Has six placeholders, with the row ID last. construirVentaNueva binds the four amounts to
	 * positions 1 to 4, the comment text to 5 and the ID to 6.
	 */
	public final static String Q_TBCP_Venta = "UPDATE TBCP_VENTA_NUEVA SET BASE_PAGO = ?, COMISION = ?, COMISION_A_PAGAR = ?, COMISION_PENDIENTE = ?, COMENTARIO = ? WHERE ID = ?";
	
	/**
	 * construirIndicadoresVN binds this in SQL order: CUMPLIMIENTO_VENTA, then
	 * FACTOR_MULTIPLICADOR, then the ID.
	 */
	public final static String Q_TBCP_IndicadoresVN = "UPDATE TBCP_INDICADORES SET CUMPLIMIENTO_VENTA = ?, FACTOR_MULTIPLICADOR = ? WHERE ID = ?";

	/**
	 * Writes ALCANCE_META and KPI to every ESTADO 1 sale of one period and one CODIGO_TP, so a
	 * single execution can touch many rows. The period is placeholder 3 and the code is
	 * placeholder 4.
	 */
	public final static String Q_TBCP_IndicadoresVNCatalogo = "UPDATE TBCP_VENTA_NUEVA SET ALCANCE_META = ?, KPI = ? WHERE PERIODO = ? AND ESTADO = 1 AND CODIGO_TP = ?";
	
	/**
	 * Has seven placeholders. ESTATUS_CONTRATO and MENSAJE take strings, and the ID comes last;
	 * construirRenovacionMovil binds them in this order.
	 */
	public final static String Q_TBCP_RENOVAM = "UPDATE TBCP_RENOVACION_M SET UPGRADE = ?, MONTO_RENOVACION = ?, ESTATUS_CONTRATO = ?, COMISION_COMERCIAL = ?, COMISION_SOPORTE = ?, MENSAJE = ? WHERE ID = ?";
	
	/**
	 * Takes four amounts and then the ID; construirCoordinadorR binds them.
	 */
	public final static String Q_TBCP_COORDINADOR_U = "UPDATE TBCP_COORDINADOR SET  CUMPLIMIENTO = ?, TOTAL_BONO = ?, BONO_PAGAR_KPI = ?, TOTAL_PAGAR = ? WHERE ID = ?";
	
	/**
	 * Besides MENSAJE, DOWNGRADE is the only text column. construirRenovacionFija binds it with
	 * setString at position 2 and binds the ID at position 7.
	 */
	public final static String Q_TBCP_RENOVAF = "UPDATE TBCP_RENOVACION_F SET MONTO_MENS = ?, DOWNGRADE = ?, BASE_PAGO = ?, TOTAL = ?, COMISION_PEND = ?, MENSAJE = ? WHERE ID = ?";
	
	/**
	 * Updates the commission of one KAM row, keyed by ID; construirKamComision binds the amount
	 * first.
	 */
	public final static String Q_TBCP_KAM_COMISION = "UPDATE TBCP_KAM SET COMISION = ? WHERE ID = ?";
	
	/**
	 * Has the same shape as Q_TBCP_KAM_COMISION but works on TBCP_SOPORTE_BONOS;
	 * construirSPComision binds it.
	 */
	public final static String Q_TBCP_SP_COMISION = "UPDATE TBCP_SOPORTE_BONOS SET COMISION = ? WHERE ID = ?";
	
	/**
	 * Has nine placeholders: five text columns, then ESTADO and PERIODO as integers, TASA_PERIODO
	 * as a double, and the ID last. It leaves PROCESO unchanged, unlike Q_TBCP_PPVN_RP.
	 */
	public final static String Q_TBCP_PPVN_UP = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO_ORDEN = ?,  ESTADO_INSTALACION = ?,  COM_COMISIONES = ?,  PAGO_MENSUALIDAD = ?,  NUM_FACTURA = ?,  ESTADO = ?, PERIODO = ?, TASA_PERIODO = ? WHERE ID = ?";

	/**
	 * Matches Q_TBCP_PPVN_UP placeholder for placeholder, with PROCESO fixed at 1 as a literal so
	 * the positions do not shift. That lets actualizaPPVN_RF bind exactly as actualizaPPVN does.
	 * Rows given PROCESO 1 here fall outside Q_TBCP_MESES_PEND, which only resets rows whose
	 * PROCESO is 0.
	 */
	public final static String Q_TBCP_PPVN_RP = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO_ORDEN = ?,  ESTADO_INSTALACION = ?,  COM_COMISIONES = ?,  PAGO_MENSUALIDAD = ?,  NUM_FACTURA = ?,  ESTADO = ?,  PERIODO = ?, PROCESO = 1, TASA_PERIODO = ? WHERE ID = ?";

	/**
	 * Updates the same five text columns and ESTADO as Q_TBCP_PPVN_UP, but on TBCP_SEGUNDA_FAC and
	 * without period or rate; the ID is placeholder 7.
	 */
	public final static String Q_TBCP_SF_UP = "UPDATE TBCP_SEGUNDA_FAC SET ESTADO_ORDEN = ?,  ESTADO_INSTALACION = ?,  COM_COMISIONES = ?,  PAGO_MENSUALIDAD = ?,  NUM_FACTURA = ?,  ESTADO = ? WHERE ID = ?";

	/**
	 * Sets PROCESO to 1 as a literal. Q_TBCP_PPRF_UP2 resets ESTADO only where PROCESO = 0, so it
	 * skips rows updated through actualizaPPRF. Q_TBCP_RENOVACIONES_F_PEND has no PROCESO test and
	 * still reaches them.
	 */
	public final static String Q_TBCP_PPRF_UP = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO_ORDEN = ?,  ESTADO_INSTALACION = ?,  ESTADO = ?, PERIODO = ?, PROCESO = 1 WHERE ID = ?";

	/**
	 * Changes the state of one row of TBCP_PEND_PAGO_VENTAS_NUEVAS; construirPPVN binds it.
	 */
	public final static String Q_TBCP_PPVN = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO = ? WHERE ID = ?";

	/**
	 * Works like Q_TBCP_PPVN but also writes COMISION_PENDIENTE. That amount is placeholder 2,
	 * which moves the ID to placeholder 3.
	 */
	public final static String Q_TBCP_PPVNMonto = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO = ?, COMISION_PENDIENTE=? WHERE ID = ?";

	public final static String Q_TBCP_clawback_m = "UPDATE TBCP_CLAWBACK SET ESTADO = ? WHERE ID = ?";

	public final static String Q_TBCP_pendiente_m = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO = ? WHERE ID = ?";

	/**
	 * Has the same effect as Q_TBCP_PPVN. The text differs only in whitespace and in the case of
	 * the unquoted id column name, which the database does not distinguish.
	 */
	public final static String Q_TBCP_PPVN_ESTADO = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO = ? \n" +
		"\t\tWHERE id  = ?";

	/**
	 * Changes the state of one row of TBCP_PEND_PAGO_RENOV_FIJAS; construirPPRF binds it.
	 */
	public final static String Q_TBCP_PPRF = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO = ? WHERE ID = ?";
	
	/**
	 * Changes the state of one row of tbcp_carga_descuentos; construirAD binds it.
	 */
	public final static String Q_TBCP_AD = "UPDATE tbcp_carga_descuentos SET ESTADO = ? WHERE ID = ?";
	
	/**
	 * Moves every TBCP_BATCH row still at ESTADO 1 to ESTADO 3. Rows already moved to 2 by
	 * Q_TBCP_BATCH do not match, so executing that statement first keeps those rows out of this
	 * one.
	 */
	public final static String Q_TBCP_VENTA_BATCH = "UPDATE TBCP_BATCH SET ESTADO = 3 WHERE ESTADO = 1";

	/**
	 * Sets ESTADO 3 on every sale of one PERIODO and TIPO, whatever its current state.
	 */
	public final static String Q_TBCP_VENTA_NUEVA = "UPDATE TBCP_VENTA_NUEVA SET ESTADO = 3 WHERE PERIODO = ? AND TIPO = ?";

	/**
	 * Removes the whole TBCP_RESUMEN_EJECUTIVO content of a period rather than changing a state;
	 * Oracle accepts DELETE without FROM.
	 */
	public final static String Q_TBCP_RF = "DELETE TBCP_RESUMEN_EJECUTIVO WHERE PERIODO = ?";

	/**
	 * Resets ESTADO to 0 for a period, but only where PROCESO is 0. Rows marked PROCESO 1 by
	 * Q_TBCP_PPRF_UP keep their state.
	 */
	public final static String Q_TBCP_PPRF_UP2 = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO = 0 WHERE PERIODO = ?  AND PROCESO = 0";

	/**
	 * Resets every TBCP_PEND_ANTERIORES_FIJAS row of the period to ESTADO 0, with no further
	 * filter.
	 */
	public final static String Q_TBCP_PPRF_UP3 = "UPDATE TBCP_PEND_ANTERIORES_FIJAS SET ESTADO = 0 WHERE PERIODO = ? ";

	public final static String Q_TBCP_KAM = "UPDATE TBCP_KAM SET ESTADO = 3 WHERE PERIODO = ?";
	
	/**
	 * construirCartera binds TIPO here as an int. Q_TBCP_VENTA_NUEVA and Q_TBCP_RM_TEMPORAL get
	 * their TIPO as a String.
	 */
	public final static String Q_TBCP_CARTERA = "UPDATE TBCP_RM_CARTERA SET ESTADO = 3 WHERE PERIODO = ? AND TIPO = ?";

	public final static String Q_TBCP_SOPORTE_BONOS = "UPDATE TBCP_SOPORTE_BONOS SET ESTADO = 3 WHERE PERIODO = ?";

	/**
	 * Has no WHERE clause, so each execution moves every row of TBCP_PROD_SIN_COMISION to ESTADO 3
	 * whatever its period. The same holds for the three percentage tables below.
	 */
	public final static String Q_TBCP_PRODSIN = "UPDATE TBCP_PROD_SIN_COMISION SET ESTADO = 3 ";

	public final static String Q_TBCP_PORCENTAJEVENTA = "UPDATE tbcp_porcentaje_venta_nueva SET ESTADO = 3 ";

	public final static String Q_TBCP_PORCENTAJERENOVAM = "UPDATE tbcp_porcentaje_ejecutivo SET ESTADO = 3 ";

	public final static String Q_TBCP_PORCENTAJERENOVAF = "UPDATE TBCP_PORCENTAJE_RENOVACION SET ESTADO = 3 ";

	public final static String Q_TBCP_COORDINADORES = "UPDATE TBCP_COORDINADOR SET ESTADO = 3 WHERE PERIODO = ?";

	/**
	 * construirAnteriores builds the same update with the period written into the text instead of
	 * bound.
	 */
	public final static String Q_TBCP_RENOVACIONES_M = "UPDATE TBCP_RENOVACION_M SET ESTADO = 3 WHERE PERIODO = ?";

	/**
	 * Sets the fixed renewals of a period to ESTADO 0, not 3 as for the mobile ones.
	 * construirAnterioresFijos builds the same update with the period formatted into the text.
	 */
	public final static String Q_TBCP_RENOVACIONES_F = "UPDATE TBCP_RENOVACION_F SET ESTADO = 0 WHERE PERIODO = ?";

	public final static String Q_TBCP_RENOVACIONES_E1 = "UPDATE TBCP_RM_E1 SET ESTADO = 0 WHERE PERIODO = ?";

	/**
	 * Has no WHERE clause, so every TBCP_RM_ANTICIPADAS row goes to ESTADO 0. The join in
	 * construirActualizaPorcentaje does not test this table's ESTADO, so the reset does not change
	 * which rows that query uses.
	 */
	public final static String Q_TBCP_RENOVACIONES_ANTI = "UPDATE TBCP_RM_ANTICIPADAS SET ESTADO = 0";

	public final static String Q_TBCP_ASEGURADOS_BONOS = "UPDATE TBCP_ASEGURADOS SET ESTADO = 3 WHERE PERIODO = ?";

	/**
	 * Deletes all indicator rows of a period instead of changing their state.
	 */
	public final static String Q_TBCP_ACT_INDICADORES = "DELETE TBCP_INDICADORES WHERE PERIODO = ?";

	/**
	 * Sets ESTADO 3 on TBCP_RM_TEMPORAL rows of one period and TIPO. construirSoporteMovilA and
	 * construirUpdateMonto read only ESTADO 1 rows of this table, so executing this first removes
	 * those rows from their lookups.
	 */
	public final static String Q_TBCP_RM_TEMPORAL = "UPDATE TBCP_RM_TEMPORAL SET ESTADO = 3 WHERE PERIODO = ? AND TIPO = ?";
	
	/**
	 * Changes the state of one TBCP_ARCHIVOS row; construirActualizaArchivo binds it.
	 */
	public final static String Q_TBCP_Archivo = "UPDATE TBCP_ARCHIVOS SET ESTADO = ? WHERE ID = ?";
	
	/**
	 * Clears TELEFONO to one space where SISTEMA contains FIJO, and Q_TBCP_ActualizaVentas2 clears
	 * NUMERO_ORDEN for the rest. A row whose SISTEMA is NULL matches neither LIKE nor NOT LIKE, so
	 * both statements leave it alone.
	 */
	public final static String Q_TBCP_ActualizaVentas = "UPDATE TBCP_VENTA_NUEVA SET TELEFONO = ' ' WHERE SISTEMA like '%FIJO%'";
	
	public final static String Q_TBCP_ActualizaVentas2 = "UPDATE TBCP_VENTA_NUEVA SET NUMERO_ORDEN = ' ' WHERE SISTEMA not like '%FIJO%'";
	
	/**
	 * Changes the state of one process row; construirActualizaEstado binds it.
	 */
	public final static String Q_TBCP_EstadoProceso = "UPDATE TBCP_ESTADO_PROCESO SET ESTADO = ? WHERE ID = ?";

	/**
	 * Zeroes COMISION for all sales of one period and TIPO, whatever their ESTADO.
	 */
	public final static String Q_TBCP_limpiar = "UPDATE TBCP_VENTA_NUEVA SET COMISION = 0 WHERE PERIODO = ? AND TIPO = ?";
	
	/**
	 * Sets ESTADO 0 and a fixed message on active TBCP_RENOVACION_M rows of the period at
	 * placeholder 3. A row is hit when its trimmed ANEXO and MESES_PROMOCION match an active row
	 * from a different period (placeholder 2) that has FFECHA on or after the date at placeholder
	 * 1, MES above 0, DIA at most 31 and a support name other than '.'. Example: with period
	 * 202305, a 202305 row for annex A with 12 months changes when a 202304 row for A with 12
	 * months has a later FFECHA.
	 */
	public final static String Q_TBCP_RNC = "UPDATE tbcp_renovacion_m MM set MM.ESTADO = 0, MENSAJE = 'Renovación fuera de tiempo permitido'\n"
			+ " WHERE ID IN\n"
			+ "  (SELECT dx.id from\n"
			+ "    \t\t (SELECT RM.ANEXO, RM.MESES_PROMOCION from tbcp_renovacion_m RM\n"
			+ "             where RM.FFECHA >= to_date(?,'dd/mm/rrrr') \n"
			+ "             AND RM.ESTADO = 1 AND RM.MES>0 AND DIA <=31 AND periodo!= ? \n"
			+ "             and TRIM(RM.NOM_EJECUTIVO_SOPORTE) NOT IN ('.')\n"
			+ "             ) ds JOIN (SELECT ID, ANEXO, MESES_PROMOCION from tbcp_renovacion_m  WHERE periodo=? AND estado=1) dx\n"
			+ "              ON trim(ds.anexo) = trim(dx.anexo)\n"
			+ "              AND trim(ds.MESES_PROMOCION) = trim(dx.MESES_PROMOCION)\n"
			+ "              and TRIM(dx.ANEXO) NOT IN (' ')\n"
			+ "              ) ";
	/**
	 * Sends a period's discount rows to ESTADO 3, except those whose MOTIVO in upper case is
	 * EXCEPCION. For a NULL MOTIVO the != test is unknown, so those rows are left unchanged too.
	 */
	public final static String Q_TBCP_CHURN_NOTAS_DESC = "UPDATE TBCP_CARGA_DESCUENTOS SET ESTADO = 3 WHERE PERIODO = ? AND UPPER(MOTIVO)!='EXCEPCION'";
	
	/**
	 * Moves every active TBCP_EJECUTIVO_BAJA row to ESTADO 3, with no period filter.
	 */
	public final static String Q_TBCP_EJECUTIVOS_BAJA = "UPDATE TBCP_EJECUTIVO_BAJA SET ESTADO = 3 WHERE ESTADO = 1";
	
	/**
	 * Deletes the TBCP_TRANSACCIONES rows of a period.
	 */
	public final static String Q_TBCP_DETALLE_INFO_FACTURAS = "DELETE FROM TBCP_TRANSACCIONES WHERE PERIODO = ?";
	
	/**
	 * Resets a period's pending new-sale rows to ESTADO 0, but only where PROCESO is 0. Rows
	 * stamped PROCESO 1 through Q_TBCP_PPVN_RP keep their state.
	 */
	public final static String Q_TBCP_MESES_PEND = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO =0 WHERE PERIODO = ? AND PROCESO = 0";

	/**
	 * Uses the same table as Q_TBCP_PPRF_UP2 but has no PROCESO = 0 filter, so it resets every row
	 * of the period, including those marked PROCESO 1.
	 */
	public final static String Q_TBCP_RENOVACIONES_F_PEND = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO = 0 WHERE PERIODO = ?";

	/**
	 * Prepares Q_TBCP_BATCH as is. As in every method here, a SQLException from prepareStatement
	 * or a setter is printed to standard output and returned as code 1, status ERROR, a null
	 * statement and the exception text. Callers must therefore test the code before using the
	 * statement; success gives code 0 and OK.
	 */
	public static ResultadoPrepararUpdate construirBatch(Connection conn) {
		PreparedStatement preparedStatement;
		
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BATCH);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	
	/**
	 * Binds the compliance value to CUMPLIMIENTO_VENTA and the factor to FACTOR_MULTIPLICADOR; id
	 * selects one TBCP_INDICADORES row.
	 */
	public static ResultadoPrepararUpdate construirIndicadoresVN(Connection conn, double param1, double param2,
			long id) {
		PreparedStatement preparedStatement;
		
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_IndicadoresVN);
			preparedStatement.setDouble(1, param1);
			preparedStatement.setDouble(2, param2);
			preparedStatement.setLong(3, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Builds the update of goal reach and KPI over TBCP_VENTA_NUEVA for one period and one code.
	 */
	public static ResultadoPrepararUpdate construirIndicadoresVNCatalogo(Connection conn, double param1, double param2, String codigo_tp, String periodo) {
		PreparedStatement preparedStatement;
		
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_IndicadoresVNCatalogo);
			preparedStatement.setDouble(1, param1);
			preparedStatement.setDouble(2, param2);
			// PERIODO is the third placeholder, so periodo is bound before codigo_tp even though
			// the signature lists codigo_tp first. Swapping these two lines would compare the
			// period against CODIGO_TP.
			preparedStatement.setString(3, periodo);
			preparedStatement.setString(4, codigo_tp);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Binds param1 to param4 to BASE_PAGO, COMISION, COMISION_A_PAGAR and COMISION_PENDIENTE in
	 * that order, then param7 as COMENTARIO and id as the WHERE key.
	 */
	public static ResultadoPrepararUpdate construirVentaNueva(Connection conn, double param1, double param2,
			double param3, double param4, long id, String param7) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_Venta);
			preparedStatement.setDouble(1, param1);
			preparedStatement.setDouble(2, param2);
			preparedStatement.setDouble(3, param3);
			preparedStatement.setDouble(4, param4);
			preparedStatement.setString(5, param7);
			preparedStatement.setLong(6, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");

		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Binds the seven values of Q_TBCP_RENOVAM in SQL order: UPGRADE, montoRenovacion,
	 * statusContrato, the two commissions, Mensaje, then id.
	 */
	public static ResultadoPrepararUpdate construirRenovacionMovil(Connection conn, double UPGRADE, double montoRenovacion,
			String statusContrato, double comisionComercial, double comisionSoporte, String Mensaje, long id, double CUOTA_MENSUAL) {

		PreparedStatement preparedStatement;

		try {

			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVAM);
			preparedStatement.setDouble(1, UPGRADE);
			preparedStatement.setDouble(2, montoRenovacion);
			preparedStatement.setString(3, statusContrato);
			preparedStatement.setDouble(4, comisionComercial);
			preparedStatement.setDouble(5, comisionSoporte);
			preparedStatement.setString(6, Mensaje);
			preparedStatement.setLong(7, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Binds cumplimiento, totalBono, bonoKpi and TotalPagar to the four TBCP_COORDINADOR columns,
	 * then binds id.
	 */
	public static ResultadoPrepararUpdate construirCoordinadorR(Connection conn, double cumplimiento, double totalBono,
			double bonoKpi, double TotalPagar, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_COORDINADOR_U);
			preparedStatement.setDouble(1, cumplimiento);
			preparedStatement.setDouble(2, totalBono);
			preparedStatement.setDouble(3, bonoKpi);
			preparedStatement.setDouble(4, TotalPagar);
			preparedStatement.setLong(5, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");

		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * The argument order differs from the SQL order. id comes before mensaje in the signature, but
	 * mensaje is placeholder 6 and id is placeholder 7.
	 */
	public static ResultadoPrepararUpdate construirRenovacionFija(Connection conn, double montoMensual, String downgrade,
			double basePago, double totalAPagar, double comisionPendiente, long id, String mensaje) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVAF);
			preparedStatement.setDouble(1, montoMensual);
			preparedStatement.setString(2, downgrade);
			preparedStatement.setDouble(3, basePago);
			preparedStatement.setDouble(4, totalAPagar);
			preparedStatement.setDouble(5, comisionPendiente);
			preparedStatement.setString(6, mensaje);
			preparedStatement.setLong(7, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");

		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row KAM commission update, with comision at placeholder 1 and id at
	 * placeholder 2.
	 */
	public static ResultadoPrepararUpdate construirKamComision(Connection conn, double comision, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_KAM_COMISION);
			preparedStatement.setDouble(1, comision);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row TBCP_SOPORTE_BONOS commission update, with the same binding order as
	 * construirKamComision.
	 */
	public static ResultadoPrepararUpdate construirSPComision(Connection conn, double comision, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_SP_COMISION);
			preparedStatement.setDouble(1, comision);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares the nine-value update of one pending new-sale row and leaves PROCESO as it was.
	 */
	public static ResultadoPrepararUpdate actualizaPPVN(Connection conn, String estadoOrden, String estadoInstalacion,
			String comentario, String pagoMensualidad, String NoFactura, long id, int estado, int periodo,
			double tasa_periodo) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPVN_UP);
			// A space is appended to each text value before binding, so OK is stored as "OK ". A
			// null argument is stored as "null " because Java string concatenation turns null into
			// that text. actualizaPPVN_RF, actualizaSF, actualizaPPRF and actualizaLMBIT do the
			// same.
			preparedStatement.setString(1, estadoOrden + " ");
			preparedStatement.setString(2, estadoInstalacion + " ");
			preparedStatement.setString(3, comentario + " ");
			preparedStatement.setString(4, pagoMensualidad + " ");
			preparedStatement.setString(5, NoFactura + " ");
			preparedStatement.setInt(6, estado);
			preparedStatement.setInt(7, periodo);
			preparedStatement.setDouble(8, tasa_periodo);
			preparedStatement.setLong(9, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Writes a taxpayer id into the quoted column "Tax Payer Id" of one TBCP_BO_RENOVACIONES row.
	 * The quotes are needed because that column name contains spaces and mixed case.
	 */
	public static ResultadoPrepararUpdate actualizaLMBIT(Connection conn, String NIT, long id) {
		PreparedStatement preparedStatement;
		
		try {
			String Q_TBCP_LMBIT = "UPDATE TBCP_BO_RENOVACIONES tbr SET tbr.\"Tax Payer Id\" =  ? WHERE ID = ?";
			preparedStatement = conn.prepareStatement(Q_TBCP_LMBIT);
			// construirSoporteMovil compares TRIM("Tax Payer Id") with the portfolio NIT, so the
			// trailing space added here is dropped at that comparison.
			preparedStatement.setString(1, NIT+" ");
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Binds exactly as actualizaPPVN but prepares Q_TBCP_PPVN_RP. That statement also sets PROCESO
	 * to 1, which keeps the row out of the PROCESO = 0 reset in Q_TBCP_MESES_PEND.
	 */
	public static ResultadoPrepararUpdate actualizaPPVN_RF(Connection conn, String estadoOrden,
			String estadoInstalacion, String comentario, String pagoMensualidad, String NoFactura, long id, int estado,
			int periodo, double tasa_periodo) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPVN_RP);
			preparedStatement.setString(1, estadoOrden + " ");
			preparedStatement.setString(2, estadoInstalacion + " ");
			preparedStatement.setString(3, comentario + " ");
			preparedStatement.setString(4, pagoMensualidad + " ");
			preparedStatement.setString(5, NoFactura + " ");
			preparedStatement.setInt(6, estado);
			preparedStatement.setInt(7, periodo);
			preparedStatement.setDouble(8, tasa_periodo);
			preparedStatement.setLong(9, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares the TBCP_SEGUNDA_FAC update: five text values with a space appended, the state,
	 * then id at position 7.
	 */
	public static ResultadoPrepararUpdate actualizaSF(Connection conn, String estadoOrden, String estadoInstalacion,
			String comentario, String pagoMensualidad, String NoFactura, long id, int estado) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_SF_UP);
			preparedStatement.setString(1, estadoOrden + " ");
			preparedStatement.setString(2, estadoInstalacion + " ");
			preparedStatement.setString(3, comentario + " ");
			preparedStatement.setString(4, pagoMensualidad + " ");
			preparedStatement.setString(5, NoFactura + " ");
			preparedStatement.setInt(6, estado);
			preparedStatement.setLong(7, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Updates one pending fixed-renewal row and stamps PROCESO 1. State and period are bound as
	 * integers at positions 3 and 4, and the ID at position 5.
	 */
	public static ResultadoPrepararUpdate actualizaPPRF(Connection conn, String estadoOrden, String estadoInstalacion,
			long id, int estado, int periodo) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPRF_UP);
			preparedStatement.setString(1, estadoOrden + " ");
			preparedStatement.setString(2, estadoInstalacion + " ");
			preparedStatement.setInt(3, estado);
			preparedStatement.setInt(4, periodo);
			preparedStatement.setLong(5, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row state update on TBCP_PEND_PAGO_VENTAS_NUEVAS.
	 */
	public static ResultadoPrepararUpdate construirPPVN(Connection conn, int estado, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPVN);
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Binds the amount at position 2, between state and id, following the SQL order rather than
	 * the argument order.
	 */
	public static ResultadoPrepararUpdate construirPPVNMonto(Connection conn, int estado, long id, double monto) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPVNMonto);
			preparedStatement.setInt(1, estado);
			preparedStatement.setDouble(2, monto);
			preparedStatement.setLong(3, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row TBCP_CLAWBACK state update.
	 */
	public static ResultadoPrepararUpdate construirClawback(Connection conn, int estado, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_clawback_m);
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row TBCP_PEND_MESES_ANTERIORES state update.
	 */
	public static ResultadoPrepararUpdate construirPendiente3(Connection conn, int estado, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_pendiente_m);
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Has the same effect as construirPPVN, using the Q_TBCP_PPVN_ESTADO text.
	 */
	public static ResultadoPrepararUpdate construirPPVNEstado(Connection conn, int estado, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPVN_ESTADO);
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}

	/**
	 * Prepares a one-row state update on TBCP_PEND_PAGO_RENOV_FIJAS.
	 */
	public static ResultadoPrepararUpdate construirPPRF(Connection conn, int estado, long id) {

		PreparedStatement preparedStatement;

		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPRF);
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");
		} catch (SQLException ex) {
			System.out.println(ex.toString());

			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}

	}
	
	/**
	 * Prepares a one-row state update on tbcp_carga_descuentos.
	 */
	public static ResultadoPrepararUpdate construirAD(Connection conn, int estado, long id) {
		PreparedStatement preparedStatement;
		
		try {		
			preparedStatement = conn.prepareStatement(Q_TBCP_AD);					
			preparedStatement.setInt(1, estado);
			preparedStatement.setLong(2, id);
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on all TBCP_VENTA_NUEVA rows of the period and type, binding the period as an
	 * int and the type as a String.
	 */
	public static ResultadoPrepararUpdate construirActualizaVenta(Connection conn, int p_periodo, String p_tipo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_VENTA_NUEVA);
			preparedStatement.setInt(1, p_periodo);		
			preparedStatement.setString(2, p_tipo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Prepares Q_TBCP_VENTA_BATCH, which changes every ESTADO 1 row of TBCP_BATCH in one
	 * execution.
	 */
	public static ResultadoPrepararUpdate construirActualizaVenta2(Connection conn, int p_periodo, String p_tipo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_VENTA_BATCH);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Prepares the delete of a period's executive summary. Once it is executed the rows are gone,
	 * not merely given another state.
	 */
	public static ResultadoPrepararUpdate construirActualizaRF(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RF);
			preparedStatement.setInt(1, p_periodo);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Resets the period's TBCP_PEND_PAGO_RENOV_FIJAS rows whose PROCESO is 0.
	 */
	public static ResultadoPrepararUpdate construirActualizapprf(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPRF_UP2);
			preparedStatement.setInt(1, p_periodo);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Resets every TBCP_PEND_ANTERIORES_FIJAS row of the period to ESTADO 0.
	 */
	public static ResultadoPrepararUpdate construirActualizapprf2(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PPRF_UP3);
			preparedStatement.setInt(1, p_periodo);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Binds the period into Q_TBCP_RENOVACIONES_F; construirRenovaciones_F prepares the same
	 * statement.
	 */
	public static ResultadoPrepararUpdate construirActualizaRFIJA(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_F);
			preparedStatement.setInt(1, p_periodo);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Zeroes BASE_PAGO and TOTAL and writes a message on active TBCP_RENOVACION_F rows of the
	 * period. A row qualifies when its trimmed NUMERO_ENLACE is in TBCP_RM_ANTICIPADAS with a
	 * ticket start in the period's month and a PORCENTAJE_PLAZO below por. Placeholders run:
	 * period, month, threshold, period. Only the month of FECHA_INICIO_TICKET is compared, not its
	 * year. Start texts of seven characters or fewer are filtered out.
	 */
	public static ResultadoPrepararUpdate construirActualizaPorcentaje(Connection conn, int p_periodo, String por) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		// The month is the text after the first four digits. For p_periodo 202305, per is "202305"
		// and sub is "05", which is bound below as 5. A period shorter than four digits makes
		// substring throw StringIndexOutOfBoundsException, and nothing here catches it.
		String sub = per.substring(4);
		
		String Q_TBCP_RF_FECHA="UPDATE TBCP_RENOVACION_F FF\n" + 
				"SET FF.BASE_PAGO = 0, FF.TOTAL = 0, FF.MENSAJE ='No cumple el porcentaje mínimo del contrato'\n" + 
				"WHERE TRIM(FF.NUMERO_ENLACE) IN \n" + 
				"(SELECT DISTINCT TRIM(tt.NUMERO_ENLACE) FROM TBCP_RENOVACION_F D\n" + 
				"INNER JOIN tbcp_rm_anticipadas tt\n" + 
				"ON TRIM(D.NUMERO_ENLACE) = TRIM(tt.NUMERO_ENLACE)\n" + 
				"WHERE D.ESTADO =1 AND D.PERIODO =?\n" + 
				"AND LENGTH(FECHA_INICIO_TICKET)>7\n" + 
				"AND EXTRACT(month FROM TO_DATE(tt.FECHA_INICIO_TICKET, 'DD/MM/YY HH24:MI')) = ?\n" + 
				"AND PORCENTAJE_PLAZO< ?)\n" + 
				"AND ESTADO =1\n" + 
				"AND PERIODO =?";
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RF_FECHA);
			preparedStatement.setInt(1, p_periodo);
			// Integer.parseInt and Double.parseDouble throw NumberFormatException on non-numeric
			// text, and parseDouble throws NullPointerException on null. Neither is a
			// SQLException, so both escape this method instead of producing an ERROR result.
			preparedStatement.setInt(2, Integer.parseInt(sub));
			preparedStatement.setDouble(3, Double.parseDouble(por));
			preparedStatement.setInt(4, p_periodo);

			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 3 on all KAM rows of the period.
	 */
	public static ResultadoPrepararUpdate construirKam(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_KAM);
			preparedStatement.setInt(1, p_periodo);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Takes the type as an int, unlike the String type of construirActualizaVenta and
	 * construir_RM_Temporal.
	 */
	public static ResultadoPrepararUpdate construirCartera(Connection conn, int p_periodo, int p_tipo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CARTERA);
			preparedStatement.setInt(1, p_periodo);	
			preparedStatement.setInt(2, p_tipo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Sets ESTADO 3 on the period's TBCP_SOPORTE_BONOS rows.
	 */
	public static ResultadoPrepararUpdate construirSoporteBonos(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_SOPORTE_BONOS);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Moves every TBCP_PROD_SIN_COMISION row to ESTADO 3; the statement has no period filter.
	 */
	public static ResultadoPrepararUpdate construirProd(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PRODSIN);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Moves every tbcp_porcentaje_venta_nueva row to ESTADO 3, in any period.
	 */
	public static ResultadoPrepararUpdate construirPorcentajeVenta(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PORCENTAJEVENTA);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Moves every tbcp_porcentaje_ejecutivo row to ESTADO 3, in any period.
	 */
	public static ResultadoPrepararUpdate construirPorcentajeRenovaM(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PORCENTAJERENOVAM);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Moves every TBCP_PORCENTAJE_RENOVACION row to ESTADO 3, in any period.
	 */
	public static ResultadoPrepararUpdate construirPorcentajeRenovaF(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_PORCENTAJERENOVAF);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on the period's coordinator rows.
	 */
	public static ResultadoPrepararUpdate construirCoordinadores(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_COORDINADORES);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on the period's TBCP_RENOVACION_M rows through a bound placeholder.
	 */
	public static ResultadoPrepararUpdate construirRenovaciones_M(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_M);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 0 on the period's TBCP_RENOVACION_F rows, the same statement
	 * construirActualizaRFIJA prepares.
	 */
	public static ResultadoPrepararUpdate construirRenovaciones_F(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_F);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 0 on the period's TBCP_RM_E1 rows.
	 */
	public static ResultadoPrepararUpdate construirRenovaciones_E1(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_E1);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares the reset of every TBCP_RM_ANTICIPADAS row to ESTADO 0, with no filter.
	 */
	public static ResultadoPrepararUpdate construirRenovaciones_Anti(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_ANTI);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
		
	/**
	 * Sets ESTADO 3 on the period's TBCP_ASEGURADOS rows.
	 */
	public static ResultadoPrepararUpdate construirAseguradosBonos(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ASEGURADOS_BONOS);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on the period's TBCP_RM_TEMPORAL rows of one TIPO. Once executed, this removes
	 * them from the ESTADO 1 lookups in construirSoporteMovilA and construirUpdateMonto.
	 */
	public static ResultadoPrepararUpdate construir_RM_Temporal(Connection conn, int p_periodo, String p_tipo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RM_TEMPORAL);
			preparedStatement.setInt(1, p_periodo);		
			preparedStatement.setString(2, p_tipo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Deletes the period's TBCP_INDICADORES rows.
	 */
	public static ResultadoPrepararUpdate construirActualizaIndicadores(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ACT_INDICADORES);
			preparedStatement.setInt(1, p_periodo);		
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares a one-row TBCP_ESTADO_PROCESO state update, with the state first and the ID second.
	 */
	public static ResultadoPrepararUpdate construirActualizaEstado(Connection conn, int p_estado, long p_id) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_EstadoProceso);
			preparedStatement.setInt(1, p_estado);				
			preparedStatement.setLong(2, p_id);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Zeroes COMISION on the period's sales of one type.
	 */
	public static ResultadoPrepararUpdate construirLimpiar(Connection conn, int p_periodo, String p_tipo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_limpiar);
			preparedStatement.setInt(1, p_periodo);		
			preparedStatement.setString(2, p_tipo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Prepares Q_TBCP_RNC and binds the period twice. The first use is the period the compared
	 * rows must differ from; the second is the period whose rows are updated.
	 */
	public static ResultadoPrepararUpdate construirActualizaDatos(Connection conn, String Fecha, int periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RNC);
			// Fecha is passed as text and converted by TO_DATE with the dd/mm/rrrr mask, so it
			// must be written like 15/05/2023.
			preparedStatement.setString(1, Fecha);							
			preparedStatement.setInt(2, periodo);								
			preparedStatement.setInt(3, periodo);									
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares a one-row TBCP_ARCHIVOS state update.
	 */
	public static ResultadoPrepararUpdate construirActualizaArchivo(Connection conn, int p_estado, long p_id) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_Archivo);
			preparedStatement.setInt(1, p_estado);				
			preparedStatement.setLong(2, p_id);
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Prepares the TELEFONO clearing for rows whose SISTEMA contains FIJO.
	 */
	public static ResultadoPrepararUpdate construirActualizaOrden(Connection conn) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ActualizaVentas);					
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Prepares the NUMERO_ORDEN clearing for rows whose SISTEMA does not contain FIJO.
	 */
	public static ResultadoPrepararUpdate construirActualizaOrden2(Connection conn) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ActualizaVentas2);					
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Binds the period into Q_TBCP_CHURN_NOTAS_DESC.
	 */
	public static ResultadoPrepararUpdate construirActualizaChurnNotasDesc(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CHURN_NOTAS_DESC);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares the move of every active TBCP_EJECUTIVO_BAJA row to ESTADO 3.
	 */
	public static ResultadoPrepararUpdate construirActualizaEjecutivosBaja(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_EJECUTIVOS_BAJA);
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares the delete of the period's TBCP_TRANSACCIONES rows.
	 */
	public static ResultadoPrepararUpdate construirActualizaDetalleInfoFacturas(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_DETALLE_INFO_FACTURAS);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Prepares the PROCESO = 0 reset of the period's pending new-sale rows.
	 */
	public static ResultadoPrepararUpdate construirActualizaMesesPend(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_MESES_PEND);	
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 1 on every TBCP_BO_RENOVACIONES row whose "Subsidy Dt", read as DD/MM/YYYY,
	 * falls in the period's month. Only the month is compared, so rows from that month in any year
	 * match.
	 */
	public static ResultadoPrepararUpdate construirIniciar(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);
		// The month is formatted into the text rather than bound: for 202305 the clause ends in =
		// 05, which the database reads as the number 5. The same month derivation recurs in
		// construirSoporteMovil, construirk11, construirGestor, construirDuplicados, construirfrs,
		// construirValor1 and construirLimpiarNit.
		String Q_TBCP_RF_UPDATE = String.format("UPDATE TBCP_BO_RENOVACIONES SET ESTADO = 1\n" + 
				"WHERE EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub);
		
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RF_UPDATE);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Writes 'NO ESTA EN CARTERA' into both support columns of active rows of the period whose
	 * code is '.' or NULL. The period goes into the text through %s, so 202305 appears as 202305.
	 */
	public static ResultadoPrepararUpdate construirUpdateNulos(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M \n" + 
				"SET COD_EJECUTIVO_SOPORTE = 'NO ESTA EN CARTERA',\n" + 
				"NOM_EJECUTIVO_SOPORTE = 'NO ESTA EN CARTERA'\n" + 
				"WHERE (COD_EJECUTIVO_SOPORTE = '.' OR COD_EJECUTIVO_SOPORTE ='' OR COD_EJECUTIVO_SOPORTE IS NULL) AND ESTADO =1 AND PERIODO = %s",p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sends all TBCP_RENOVACION_M rows of the period to ESTADO 3. This is the same change as
	 * Q_TBCP_RENOVACIONES_M, with the period formatted into the text.
	 */
	public static ResultadoPrepararUpdate construirAnteriores (Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_ANTERIORES = String.format("UPDATE TBCP_RENOVACION_M SET ESTADO=3\n" + 
				"WHERE PERIODO = %s",p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ANTERIORES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 0 on all TBCP_RENOVACION_F rows of the period, the same change as
	 * Q_TBCP_RENOVACIONES_F, with the period formatted into the text.
	 */
	public static ResultadoPrepararUpdate construirAnterioresFijos (Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_ANTERIORES_FIJOS = String.format("UPDATE TBCP_RENOVACION_F SET ESTADO=0\n" + 
				"WHERE PERIODO = %s",p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_ANTERIORES_FIJOS);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Copies the support code and name onto active TBCP_RENOVACION_M rows of the period whose
	 * ARCHIVO is the literal 'ARCHIVO'. For each ANEXO it joins the active TBCP_RM_TEMPORAL row's
	 * NIT to the period's TIPO 1 portfolio for the advisor code, then joins that code to
	 * TBCP_USUARIO_EXTRA for the name. An ANEXO with no match gets NULL in both columns. One with
	 * several matches makes the database reject the update, because the subquery may return at
	 * most one row.
	 */
	public static ResultadoPrepararUpdate construirSoporteMovilA(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M t1\n" + 
				"   SET (COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE) = \n" +
				"		(SELECT B.COD_EJECUTIVO_SOPORTE, B.NOM_EJECUTIVO_SOPORTE\n" +
				"		FROM \n" + 
				"		(\n" +
				"			SELECT \n" +
				"			CC.TP_CODE COD_EJECUTIVO_SOPORTE,\n" +
				"			UE.NOMBRE NOM_EJECUTIVO_SOPORTE,\n" +
				"			RM.ANEXO\n" +
				"			FROM TBCP_RM_TEMPORAL RM\n" +
				"			INNER JOIN (SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
				"				FROM TBCP_RM_CARTERA RM\n" +
				"				WHERE RM.ESTADO = 1\n" +
				"				AND RM.TIPO = 1\n" +
				"				AND RM.PERIODO = %s\n" +
				"				) CC\n" +
				"			ON RM.NIT = CC.NIT_CLIENTE\n" +
				"			INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
				"			ON CC.TP_CODE = UE.CODIGO_TP\n" +
				"			WHERE RM.ESTADO =1\n" +
				"			AND RM.PERIODO = %s\n" +
				"		) B\n" +
				"		WHERE\n" +
				"		B.ANEXO = t1.ANEXO)\n" +
				"WHERE t1.ESTADO =1\n" +
				"AND t1.PERIODO = %s\n" +
				"AND t1.ARCHIVO  ='ARCHIVO'",p_periodo, p_periodo, p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Fills SEGMENTO_SOPORTE from TBCP_USUARIO_EXTRA by matching COD_EJECUTIVO_SOPORTE to
	 * CODIGO_TP. It reads the codes that construirSoporteMovilA, construirSoporteMovil or
	 * construirUpdateNulos write, so those must run first for the segment to follow the new codes.
	 * A code with no matching user yields NULL.
	 */
	public static ResultadoPrepararUpdate construirSoporteMovil1(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M t1\n" + 
				"   SET (SEGMENTO_SOPORTE) = \n" +
				"		   (\n" +
				"			    SELECT B.SEGMENTO FROM\n" +
				"					(SELECT \n" +
				"					UE.SEGMENTO,\n" +
				"					UE.CODIGO_TP\n" +
				"					FROM TBCP_USUARIO_EXTRA UE\n" +
				"				) B\n" +
				"			    WHERE t1.COD_EJECUTIVO_SOPORTE = B.CODIGO_TP\n" +
				"		    )\n" + 
				"WHERE t1.ESTADO =1\n" +
				"AND t1.PERIODO = %s",p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Fills CO_SOPORTE with the name of the support executive's coordinator. UE is the executive
	 * found by CODIGO_TP, and UE2 is the user whose IDUSUARIO equals UE.IDCOORDINADOR. It depends
	 * on COD_EJECUTIVO_SOPORTE exactly as construirSoporteMovil1 does, and an executive without a
	 * coordinator match gives NULL.
	 */
	public static ResultadoPrepararUpdate construirSoporteMovil2(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M t1\n" + 
				"   SET (CO_SOPORTE) = \n" +
				"		   (\n" +
				"			    SELECT B.NOMBRE FROM\n" +
				"					(SELECT \n" +
				"					UE2.NOMBRE,\n" +
				"					UE.CODIGO_TP\n" +
				"					FROM TBCP_USUARIO_EXTRA UE\n" +
				"					INNER JOIN TBCP_USUARIO_EXTRA UE2\n" +
				"					ON UE.IDCOORDINADOR = UE2.IDUSUARIO\n" +
				"				) B\n" +
				"			    WHERE t1.COD_EJECUTIVO_SOPORTE = B.CODIGO_TP\n" +
				"		    )\n" + 
				"WHERE t1.ESTADO =1\n" +
				"AND t1.PERIODO = %s",p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets CUOTA_MENSUAL on active rm_vas and rm_gci rows of the period from the database function
	 * obtener_monto, applied to the matching TBCP_RM_TEMPORAL MONTO and MESES_RENOVACION. The
	 * outer ANEXO IN filter repeats the subquery's conditions so that only rows with a positive
	 * temporal amount are touched. Without it, unmatched rows would get NULL; two temporal rows
	 * for one ANEXO make the update fail.
	 */
	public static ResultadoPrepararUpdate construirUpdateMonto(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M t1\n" + 
				"SET (CUOTA_MENSUAL) = \n" +
				"(\n" +
				"		SELECT B.MONTO FROM\n" +
				"		(\n" +
				"			SELECT obtener_monto(MONTO, MESES_RENOVACION) MONTO, ANEXO FROM TBCP_RM_TEMPORAL\n" +
				"			WHERE ESTADO = 1 AND PERIODO=%s\n" +
				"			AND monto >0\n" +
				"		) B\n" +
				"		WHERE T1.ANEXO = B.ANEXO\n" +
				")\n" +
				"WHERE T1.ESTADO =1\n" +
				"AND T1.PERIODO = %s\n" +
				"AND T1.TIPO_CLIENTE IN ('rm_vas', 'rm_gci')\n" +
				"AND T1.ANEXO IN \n" +
				"		(\n" +
				"			SELECT  ANEXO FROM TBCP_RM_TEMPORAL\n" +
				"			WHERE ESTADO = 1 AND PERIODO=%s\n" +
				"			AND monto >0\n" +
				"		)",p_periodo, p_periodo, p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets support code, name and segment from the back-office renewals. ANEXO is matched to "Ar
	 * Sscrbr Dd", the trimmed "Tax Payer Id" to a TIPO 1 portfolio NIT of the period, and the
	 * advisor code to TBCP_USUARIO_EXTRA. Only back-office rows at ESTADO 1 in the period's month
	 * take part, so construirIniciar, construirk11, construirGestor, construirDuplicados and
	 * construirfrs decide what feeds it. COALESCE fills NULLs inside a found row; an ANEXO with no
	 * match gets NULL in all three columns.
	 */
	public static ResultadoPrepararUpdate construirSoporteMovil(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		// The month from the text after the first four digits fills the middle %s; the period
		// fills the other two.
		String sub = per.substring(4);		
		
		String Q_TBCP_BORENOVACIONES = String.format("UPDATE TBCP_RENOVACION_M t1\n" + 
				"   SET (COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, SEGMENTO_SOPORTE) = \n" +
				"   (SELECT COALESCE(B.COD_EJECUTIVO_SOPORTE,'NO ESTA EN CARTERA'), COALESCE(B.NOM_EJECUTIVO_SOPORTE,'NO ESTA EN CARTERA') , COALESCE(B.SEGMENTO,'NO ESTA EN CARTERA') FROM\n" + 
				"	(SELECT BO.\"Ar Sscrbr Dd\" \"ANEXO\",\n" +
				"	RM.TP_CODE COD_EJECUTIVO_SOPORTE,\n" +
				"	UE.NOMBRE NOM_EJECUTIVO_SOPORTE,\n" +				
				"	UE.SEGMENTO \n" +
				"	FROM TBCP_BO_RENOVACIONES BO\n" + 
				"	INNER JOIN \n" +
				"		(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) TP_CODE\n" +
				"		FROM TBCP_RM_CARTERA RM\n" +
				"		WHERE RM.ESTADO = 1\n" +
				"		AND RM.TIPO = 1\n" +
				"		AND RM.PERIODO = %s\n" +
				"		) RM\n" +
				"	ON TRIM(BO.\"Tax Payer Id\") = RM.NIT_CLIENTE\n" +
				"	INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
				"	ON RM.TP_CODE = UE.CODIGO_TP\n" +
				"	AND BO.ESTADO = 1\n" +
				"	AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s) B\n" +
				"                        WHERE t1.ANEXO = B.ANEXO)\n" + 
				"WHERE t1.ESTADO =1\n" +
				"AND t1.PERIODO = %s",p_periodo,sub,p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES);		
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 3 on every TBCP_RM_CARTERA row, in any period, whose NIT_CLIENTE is one of the
	 * four listed spellings or whose COD_ASESOR is '#N/A'. Those rows then drop out of the ESTADO
	 * 1 portfolio lookups in the support and duplicate queries.
	 */
	public static ResultadoPrepararUpdate construirLimpiarCartera(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		// String.format gets no arguments here, so the text passes through unchanged; it holds no
		// % sign for format to interpret.
		String Q_TBCP_CARTERA_LIMPIEZA = String.format("UPDATE TBCP_RM_CARTERA TT SET TT.ESTADO = 3\n" + 
				"WHERE TT.NIT_CLIENTE IN ('CF','C.F.','C.F','CF.')\n" +
				"OR COD_ASESOR ='#N/A'");
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CARTERA_LIMPIEZA);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on back-office rows of the period's month whose upper-cased "Srl Nmbr" is not
	 * K14, K17 or K20. The patterns have no wildcards, so LIKE acts as an exact match: k14 is
	 * kept, but K140 is not. The OR terms sit inside the subquery, so the month test applies only
	 * to the outer rows.
	 */
	public static ResultadoPrepararUpdate construirk11(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);		
		
		String Q_TBCP_BORENOVACIONES_K11 = String.format("UPDATE TBCP_BO_RENOVACIONES SET ESTADO = 3\n" + 
				"WHERE ID NOT IN(\n" +
				"SELECT DD.ID FROM  TBCP_BO_RENOVACIONES DD\n" +
				"WHERE UPPER(DD.\"Srl Nmbr\") LIKE 'K14'\n" +
				"OR UPPER(DD.\"Srl Nmbr\") LIKE 'K17'\n" +
				"OR UPPER(DD.\"Srl Nmbr\") LIKE 'K20')\n" +
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_K11);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on back-office rows of the period's month whose voice plan name or programmed
	 * voice plan name contains GCI, GESTOR CI or PLAN CIN O C, in any letter case.
	 */
	public static ResultadoPrepararUpdate construirGestor(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);
		
		// Built with + rather than String.format because the LIKE patterns contain % signs, which
		// format would try to read as conversion specifiers.
		String Q_TBCP_BORENOVACIONES_GCI = "UPDATE TBCP_BO_RENOVACIONES SET ESTADO = 3\n" + 
				"WHERE ID IN(\n" +
				"SELECT DD.ID FROM TBCP_BO_RENOVACIONES DD\n" +
				"WHERE UPPER(DD.\"Pd Voice Nm\") LIKE '%GCI%'\n" +
				"OR UPPER(DD.\"Pd Voice Nm\") LIKE '%GESTOR CI%'\n" +
				"OR UPPER(DD.\"Pd Voice Nm\") LIKE '%PLAN CIN O C%'\n" +
				"OR UPPER(DD.\"Pd Voice Prog Nm\") LIKE '%GCI%'\n" +
				"OR UPPER(DD.\"Pd Voice Prog Nm\") LIKE '%GESTOR CI%'\n" +
				"OR UPPER(DD.\"Pd Voice Prog Nm\") LIKE '%PLAN CIN O C%'\n" +
				")\n" +
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = "+ sub;
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_GCI);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Keeps one back-office row per "Msisdn Dd" within the period's month, the one with the
	 * highest ID, and sets ESTADO 3 on the rest of that month. Example: if rows 10, 12 and 15
	 * share a number, 10 and 12 become ESTADO 3 and 15 is untouched. The MAX is taken over all
	 * rows of the month, whatever their ESTADO.
	 */
	public static ResultadoPrepararUpdate construirDuplicados(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);		
		
		String Q_TBCP_BORENOVACIONES_DUPLICADO = String.format("UPDATE TBCP_BO_RENOVACIONES SET ESTADO = 3\n" + 
				"WHERE ID NOT IN\n" +
				"(SELECT MAX(DD.ID) from TBCP_BO_RENOVACIONES DD \n" +
				"WHERE EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s\n" +
				"GROUP BY DD.\"Msisdn Dd\" )\n" +
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub,sub);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_DUPLICADO);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Sets ESTADO 3 on back-office rows of the period's month whose upper-cased "Inv Tp Cd" is
	 * neither FRS nor FR1. As in construirk11, the patterns match whole values only.
	 */
	public static ResultadoPrepararUpdate construirfrs(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);		
		
		String Q_TBCP_BORENOVACIONES_FRS = String.format("UPDATE TBCP_BO_RENOVACIONES SET ESTADO = 3\n" + 
				"WHERE ID NOT IN(\n" +
				"SELECT DD.ID FROM  TBCP_BO_RENOVACIONES DD\n" +
				"WHERE UPPER(DD.\"Inv Tp Cd\") LIKE 'FRS'\n" +
				"OR UPPER(DD.\"Inv Tp Cd\") LIKE 'FR1')\n" +
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_FRS);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Copies "Pd Voice Fee" into "Pd Voice Prog Valor1" for rows of the period's month where the
	 * latter is NULL, '0' or '0.00'. These are text comparisons, so a value such as '0.0' does not
	 * count as empty and keeps its value.
	 */
	public static ResultadoPrepararUpdate construirValor1(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);		
		
		String Q_TBCP_BORENOVACIONES_VALOR1 = String.format("UPDATE TBCP_BO_RENOVACIONES DD \n" + 
				"SET DD.\"Pd Voice Prog Valor1\" = DD.\"Pd Voice Fee\"\n" + 
				"WHERE (DD.\"Pd Voice Prog Valor1\"  ='0.00'\n" +
				"OR DD.\"Pd Voice Prog Valor1\" IS NULL \n" +
				"OR DD.\"Pd Voice Prog Valor1\" ='0')\n" + 
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_VALOR1);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Removes every hyphen from "Tax Payer Id" in the period's month, so 1234567-8 becomes
	 * 12345678. construirSoporteMovil joins this column to portfolio NITs, so values that differ
	 * only by hyphens match only after this update has run.
	 */
	public static ResultadoPrepararUpdate construirLimpiarNit(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);	
		
		String Q_TBCP_BORENOVACIONES_LIMPIARNIT = String.format("UPDATE TBCP_BO_RENOVACIONES BO SET BO.\"Tax Payer Id\" = REPLACE(BO.\"Tax Payer Id\",'-','')\n" + 
				"WHERE EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %s",sub);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_LIMPIARNIT);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Sets ESTADO 4 on duplicate TIPO 2, AS400 portfolio rows of the period. A NIT counts as
	 * duplicated when, after trimming, it appears with more than one distinct COD_ASESOR. The
	 * lowest-ID row of each such NIT stays and the others change. Example: rows 7 and 11 with
	 * advisor A plus row 9 with advisor B make two pairs, so 9 and 11 become 4. Two rows with one
	 * advisor count once and stay.
	 */
	public static ResultadoPrepararUpdate construirDuplicadosCarteraComercial(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;

		String Q_TBCP_CARTERA_DUPLICADO_COMERCIAL = String.format("UPDATE TBCP_RM_CARTERA SET ESTADO = 4 \n" + 
				"WHERE ID IN (\n" +
				"	SELECT DD.ID FROM TBCP_RM_CARTERA DD WHERE\n" +
				"	DD.ESTADO = 1\n" +
				"	AND DD.TIPO =2\n" +
				"	AND DD.CLASE_ASESOR ='AS400'\n" +
				"	AND DD.PERIODO = %s\n" +
				"	AND DD.NIT_CLIENTE IN (\n" + 
				"		SELECT X.NIT_CLIENTE FROM \n" +
				"			(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) COD_ASESOR\n" +
				"				FROM TBCP_RM_CARTERA RM\n" +
				"				WHERE RM.ESTADO = 1\n" +
				"				AND RM.TIPO = 2\n" +
				"				AND RM.PERIODO = %s\n" +
				"				AND RM.CLASE_ASESOR ='AS400'\n" +
				"			) X GROUP BY X.NIT_CLIENTE\n" +
				"			HAVING COUNT(X.NIT_CLIENTE)>1\n" +
				"	) AND ID NOT IN (\n" +
				"		SELECT MIN(ID) FROM TBCP_RM_CARTERA CC WHERE CC.NIT_CLIENTE IN (\n" + 
				"			SELECT X.NIT_CLIENTE FROM \n" +
				"				(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) COD_ASESOR\n" +
				"					FROM TBCP_RM_CARTERA RM\n" +
				"					WHERE RM.ESTADO = 1\n" +
				"					AND RM.TIPO = 2\n" +
				"					AND RM.PERIODO = %s\n" +
				"					AND RM.CLASE_ASESOR ='AS400'\n" +
				"				) X GROUP BY X.NIT_CLIENTE\n" +
				"				HAVING COUNT(X.NIT_CLIENTE)>1\n" +
				"		) \n" +
				"		AND CC.ESTADO =1\n" +
				"        AND CC.CLASE_ASESOR ='AS400' \n" +
				"		AND CC.PERIODO = %s\n" +
				"		AND CC.TIPO =2\n" +
				"GROUP BY CC.NIT_CLIENTE\n" +
				"	)\n" +
				")",p_periodo, p_periodo, p_periodo, p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CARTERA_DUPLICADO_COMERCIAL);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Applies the same duplicate rule as construirDuplicadosCarteraComercial to TIPO 1 rows
	 * without the AS400 filter, marking the extra rows ESTADO 5. The support lookups read only
	 * ESTADO 1 TIPO 1 rows, so executing this first leaves one row for each duplicated NIT.
	 */
	public static ResultadoPrepararUpdate construirDuplicadosCarteraSoporte(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		
		String Q_TBCP_CARTERA_DUPLICADO_SOPORTE = String.format("UPDATE TBCP_RM_CARTERA SET ESTADO = 5 \n" + 
				"WHERE ID IN (\n" +
				"	SELECT DD.ID FROM TBCP_RM_CARTERA DD WHERE\n" +
				"	DD.ESTADO =1\n" +
				"	AND DD.TIPO = 1\n" +
				"	AND DD.PERIODO =%s\n" +
				"	AND DD.NIT_CLIENTE IN (\n" + 
				"		SELECT X.NIT_CLIENTE FROM \n" +
				"			(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) COD_ASESOR\n" +
				"				FROM TBCP_RM_CARTERA RM\n" +
				"				WHERE RM.ESTADO = 1\n" +
				"				AND RM.TIPO = 1\n" +
				"				AND RM.PERIODO = %s\n" +
				"			) X GROUP BY X.NIT_CLIENTE\n" +
				"			HAVING COUNT(X.NIT_CLIENTE)>1\n" +
				"	) AND ID NOT IN (\n" +
				"		SELECT MIN(ID) FROM TBCP_RM_CARTERA CC WHERE CC.NIT_CLIENTE IN (\n" + 
				"			SELECT X.NIT_CLIENTE FROM \n" +
				"				(SELECT DISTINCT TRIM(RM.NIT_CLIENTE) \"NIT_CLIENTE\", TRIM(RM.COD_ASESOR) COD_ASESOR\n" +
				"					FROM TBCP_RM_CARTERA RM\n" +
				"					WHERE RM.ESTADO = 1\n" +
				"					AND RM.TIPO = 1\n" +
				"					AND RM.PERIODO = %s\n" +
				"				) X GROUP BY X.NIT_CLIENTE\n" +
				"				HAVING COUNT(X.NIT_CLIENTE)>1\n" +
				"		) \n" +
				"		AND CC.ESTADO =1\n" +
				"		AND CC.PERIODO = %s\n" +
				"		AND CC.TIPO =1\n" +
				"GROUP BY CC.NIT_CLIENTE\n" +
				"	)\n" +
				")",p_periodo, p_periodo, p_periodo, p_periodo);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CARTERA_DUPLICADO_SOPORTE);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Fills an empty programmed data value (NULL, '0' or '0.00') with "Pd Data Fee", using the
	 * same text tests as construirValor1.
	 */
	public static ResultadoPrepararUpdate construirValor2(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);
		// %d with the parsed int writes 5 for 202305, where %s would write 05; the database reads
		// both as 5.
		int mes = Integer.parseInt(sub);
	
		String Q_TBCP_BORENOVACIONES_VALOR2 = String.format("UPDATE TBCP_BO_RENOVACIONES DD \n" + 
				"SET DD.\"Plan DATA Programado.Pd Val\" = DD.\"Pd Data Fee\"\n" + 
				"WHERE (DD.\"Plan DATA Programado.Pd Val\" ='0' \n" +
				"OR DD.\"Plan DATA Programado.Pd Val\" IS NULL \n" +
				"OR DD.\"Plan DATA Programado.Pd Val\" ='0.00')\n" + 
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %d",mes);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_VALOR2);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Fills an empty "Pd SMS Prog Valor" with the total fee minus the voice and data fees: a total
	 * of 100 with voice 40 and data 35 stores 25. If any of the three fees is NULL, the difference
	 * is NULL and so is the stored value.
	 */
	public static ResultadoPrepararUpdate construirValor3(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
		String per = p_periodo+ "";
		String sub = per.substring(4);
		int mes = Integer.parseInt(sub);
	
		String Q_TBCP_BORENOVACIONES_VALOR3 = String.format("UPDATE TBCP_BO_RENOVACIONES DD \n" + 
				"SET DD.\"Pd SMS Prog Valor\" = (DD.\"Pd Tot Fee\"- (DD.\"Pd Voice Fee\" + DD.\"Pd Data Fee\"))\n" + 
				"WHERE (DD.\"Pd SMS Prog Valor\" ='0.00'\n" +
				"OR DD.\"Pd SMS Prog Valor\" IS NULL \n" +
				"OR DD.\"Pd SMS Prog Valor\" ='0')\n" + 
				"AND EXTRACT(month FROM TO_DATE(\"Subsidy Dt\", 'DD/MM/YYYY')) = %d",mes);
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_BORENOVACIONES_VALOR3);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}


	/**
	 * Resets the period's TBCP_CLAWBACK rows to ESTADO 0.
	 */
	public static ResultadoPrepararUpdate construirActualizaClawback(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;		
	
		String Q_TBCP_CL0 = "UPDATE TBCP_CLAWBACK SET ESTADO =0 WHERE PERIODO = ?";
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_CL0);
			preparedStatement.setInt(1,p_periodo);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}
	
	/**
	 * Resets the period's TBCP_PEND_MESES_ANTERIORES rows to ESTADO 0.
	 */
	public static ResultadoPrepararUpdate construirActualizaMA(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;		
	
		String Q_TBCP_MA0 = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO =0 WHERE PERIODO = ?";
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_MA0);
			preparedStatement.setInt(1,p_periodo);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Resets the period's TBCP_SEGUNDA_FAC rows to ESTADO 0.
	 */
	public static ResultadoPrepararUpdate construirActualizaSF(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;		
	
		String Q_TBCP_SF0 = "UPDATE TBCP_SEGUNDA_FAC SET ESTADO =0 WHERE PERIODO = ?";
						
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_SF0);
			preparedStatement.setInt(1,p_periodo);			
			
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

	/**
	 * Resets every TBCP_PEND_PAGO_RENOV_FIJAS row of the period to ESTADO 0, whatever its PROCESO,
	 * unlike construirActualizapprf.
	 */
	public static ResultadoPrepararUpdate construirRenovaciones_F_Pend(Connection conn, int p_periodo) {
		PreparedStatement preparedStatement;
				
		try {
			preparedStatement = conn.prepareStatement(Q_TBCP_RENOVACIONES_F_PEND);
			preparedStatement.setInt(1, p_periodo);	
						
			return new ResultadoPrepararUpdate(0, "OK", preparedStatement, "OK");			
		} catch (SQLException ex) {
			System.out.println(ex.toString());
			
			return new ResultadoPrepararUpdate(1, "ERROR", null, ex.toString());
		}
	}

}

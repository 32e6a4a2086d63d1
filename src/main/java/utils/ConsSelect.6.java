package utils;

/**
 * Builds Oracle SQL text for the TBCP_ tables. Numbers go in through string concatenation, and
 * strings have their quotes doubled before they are placed inside a literal.
 */
public class ConsSelect {

	/**
	 * Returns one page of TBCP_PEND_PAGO_VENTAS_NUEVAS for a period, with rows where ESTADO is not
	 * 0 and the five amount columns multiplied by factor. idf is the last row number and idi is
	 * the first, both inclusive. For example, idf=20 and idi=11 gives rows 11 to 20 in id order.
	 */
	public static String construirPaginadoPPVN(long idf, long idi,int periodo, double factor) {
		// The rows are sorted by id inside the innermost subquery because Oracle assigns rownum
		// before an ORDER BY at the same level. The upper bound uses rownum directly. The lower
		// bound has to test the rnum alias one level out, because "rownum >= n" for n > 1 never
		// matches. ddias is whole days from FECHA_TRANSACCION to today. to_date fails for any row
		// whose text is not in DD/MM/YYYY form.
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, TASA_PERIODO, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		// Arguments fill the %s slots in order: five times factor, then periodo, idf and idi.
		// factor + "" goes through Double.toString, so the decimal separator is always a dot
		// whatever the default locale.
		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "",periodo + "", idf + "",
				idi + "");

		return fs;

	}
	
	/**
	 * Same page as construirPaginadoPPVN, but each amount is scaled by its own row's TASA_PERIODO,
	 * so only three slots remain: periodo, idf and idi.
	 */
	public static String construirPaginadoPPVN_Q(long idf,long idi, int periodo,double factor)
	{
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* TASA_PERIODO) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO * TASA_PERIODO) BASE_PAGO,(COMISION* TASA_PERIODO) COMISION,(COMISION_PAGADA* TASA_PERIODO) COMISION_PAGADA,(COMISION_PENDIENTE* TASA_PERIODO) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, TASA_PERIODO, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND PERIODO = %s AND rownum <= %s)\n" + " WHERE  rnum >= %s";
		String fs = String.format(fs2, periodo + "", idf + "", idi + "");
		return fs;
	}

	/**
	 * Covers all periods, filters on ESTADO=1 instead of ESTADO!=0, and has no TASA_PERIODO
	 * column. The slots are five factors, then idf and idi.
	 */
	public static String consConstruirPaginadoPPVN(long idf, long idi, double factor) {
		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION,(COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_PENDIENTE* %s) COMISION_PENDIENTE,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_PAGO_VENTAS_NUEVAS ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");

		return fs;
	}

	/**
	 * Same paging over TBCP_PEND_MESES_ANTERIORES, where the fifth scaled column is
	 * COMISION_A_PAGAR.
	 */
	public static String construirPaginadoMESES(long idf, long idi, int periodo, double factor) {


		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION, (COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_A_PAGAR* %s) COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_MESES_ANTERIORES ORDER BY id)\n"
				+ "        WHERE ESTADO!=0 AND  PERIODO=%s AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", periodo + "",
				idf + "", idi + "");

		return fs;

	}

	/**
	 * Same as construirPaginadoMESES, but across all periods and with ESTADO=1 only.
	 */
	public static String construirConsPaginadoMESES(long idf, long idi, double factor) {


		String fs2 = "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP,NOMBRE_EJECUTIVO,COORDINADOR,GERENTE,SEGMENTO,CODIGO_CLIENTE,NOMBRE_CLIENTE,FECHA_TRANSACCION,NUM_ENLACE,ORDEN_TRABAJO,\n"
				+ " TELEFONO,ANEXO,TIPO_PRODUCTO,TIPO_TRANSACCION,NOMBRE_PRODUCTO,CODIGO_PLAN,NOMBRE_PLAN,PLAZO_CONTRATO,(MONTO_MENSUAL* %s) MONTO_MENSUAL,\n"
				+ " COM_COMISIONES,EXCEPCION,(BASE_PAGO* %s) BASE_PAGO,(COMISION* %s) COMISION, (COMISION_PAGADA* %s) COMISION_PAGADA,(COMISION_A_PAGAR* %s) COMISION_A_PAGAR,PERIODO,ESTADO,REFERENCIA, \n"
				+ " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, trunc(trunc(sysdate) - to_date(FECHA_TRANSACCION,'DD/MM/YYYY'))as ddias, rownum AS rnum\n"
				+ "        FROM   (SELECT * FROM   TBCP_PEND_MESES_ANTERIORES ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND rownum <= %s)\n" + " WHERE  rnum >= %s";

		String fs = String.format(fs2, factor + "", factor + "", factor + "", factor + "", factor + "", idf + "",
				idi + "");

		return fs;

	}

	public static String construirPaginadoCW(long idf, long idi, int periodo, double factor) {
		// In the clawback table ddias carries FECHA_TRANSACCION itself, not a day count.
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

	public static String construirSelectAnexo(String anexo, String palabra) {

		// %S upper-cases anexo in Java before it reaches the SQL. Doubling each quote keeps an
		// apostrophe inside the literal.
		String fs = String.format(
				"SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND UPPER(TRIM(ANE_INS)) = UPPER('%S') AND UPPER(TRIM(TRANSACCION)) LIKE ",
				anexo.trim().replace("'", "''"));

		// palabra is appended after String.format, so a '%' in it reaches LIKE as a wildcard
		// instead of being read as a format specifier.
		fs = fs + "UPPER('" + palabra.trim().replace("'", "''") + "')";

		return fs;

	}

	public static String construirSelectAnexo(String anexo, String palabra, int periodo) {

		String fs = String.format(
				"SELECT SUM_OF_MONTO_VENTA_USD,ANE_INS FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND UPPER(TRIM(ANE_INS)) = UPPER('%S') AND UPPER(TRIM(TRANSACCION)) LIKE ",
				anexo.trim().replace("'", "''"));

		// periodo is an int, so concatenating it adds only digits and a possible minus sign.
		fs = fs + "UPPER('" + palabra.trim().replace("'", "''") + "')" + " and PERIODO=" + periodo;

		return fs;

	}

	/**
	 * This overload builds an UPDATE, not a SELECT. It sets RENOVACION='NO' on rows of the period
	 * whose TRANSACCION matches palabra and whose ID is in the subquery. The left join with
	 * "t1.ANEXO is null" keeps only active rows whose ANE_INS has no active TBCP_RENOVACION_M
	 * anexo in the same period. Rows with ANE_INS equal to one space are excluded, and so are rows
	 * with ANE_INS null, because NOT IN against null is never true.
	 */
	public static String construirSelectAnexo(String palabra, int periodo) {

		String fs = String.format("UPDATE TBCP_VENTA_NUEVA SET RENOVACION='NO'\n" + "WHERE ID IN\n" + "(\n"
				+ "\tSELECT c.ID\n" + "\tfrom TBCP_VENTA_NUEVA c\n"
				+ "\t     left outer join \n\t     (\n\t     SELECT TRIM(RM.ANEXO) ANEXO FROM TBCP_RENOVACION_M RM\n"
				+ "\t\t WHERE PERIODO=%S \n" + "\t\t AND ESTADO=1)\n" + "\t\t t1 on TRIM(t1.ANEXO) = TRIM(c.ANE_INS)\n"
				+ "\t\t where t1.ANEXO is null \n" + "\tand c.ESTADO=1    \n" + "\tand c.ANE_INS NOT IN (' ')\n" + ")\n"
				+ " AND PERIODO = %S   AND UPPER(TRIM(TRANSACCION)) LIKE  ", periodo + "", periodo + "");

		// Unlike the other overloads, palabra is not wrapped in UPPER here while TRANSACCION is
		// upper-cased, so only upper-case patterns can match.
		fs = fs + " '" + palabra.trim().replace("'", "''") + "'";

		return fs;

	}

	public static String construirUsuario() {
		String fs2 = "SELECT ID, USERNAME, ESTADO FROM TBCP_USUARIO";
		return fs2;
	}

	/**
	 * A null value becomes an unquoted NULL. "PERIODO=NULL" is never true in SQL, so the counts
	 * below return 0 for a null periodo.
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

	public static String construirASEGURADOSAll(String periodo, double factor) {
           
		String fs2 = "SELECT * FROM"
				+ " ( SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,(MONTO*%s) MONTO, MOTIVO, PERIODO, REFERENCIA, ESTADO"
				+ " FROM (SELECT * FROM TBCP_ASEGURADOS ORDER BY id) WHERE ESTADO=1 AND PERIODO=%s)";

		// The first slot is factor and the second is the already quoted periodo.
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
	

	public static String construirSEGUNDA_FAC_All(String periodo) {
		
		String sql= "SELECT * FROM   (\n"
				+ "        SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE,SEGMENTO, CODIGO_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO,"
				+ "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN,"
				+ "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO, rownum AS rnum\n"
				+ "        FROM   (SELECT *\n"
				+ "                FROM   TBCP_SEGUNDA_FAC \n"
				+ "                ORDER BY id)\n"
				+ "        WHERE ESTADO=1 AND PERIODO = %s AND rownum <= %s)\n"
				+ " WHERE  rnum >= %s"
				+ " WHERE ESTADO=1 AND PERIODO="+literalSql(periodo);
		return sql;

	}

	public static String construirPaginadoSF(long idf, long idi, int periodo) {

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

		String sql = "select count(id) as TOTAL from TBCP_EJECUTIVO_BAJA  WHERE  ESTADO=1";
		return (sql);

	}
	
	public static String construirEJECUTIVO_B_VN_All(long idf, long idi,double factor)
	{
		
		// Pages TBCP_EJECUTIVO_B_VN rows with ESTADO=1, using the same idf/idi bounds and the same
		// five factor slots as the other paged queries.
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
}

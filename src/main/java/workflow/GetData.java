/*
 * Serves the data behind a commission-review workflow: per-user commission summaries, the periods
 * open for claims, claim forms, and workflow steps. Everything is read from or written to database
 * tables through a JDBC Connection supplied by the caller, except getPeriods, which opens and
 * closes its own. Users are identified by a token, which the queries resolve to a TBCP_USUARIO
 * row. getTasa turns a currency code into a rate and symbol. The summary methods then branch on
 * whether the factor equals 1.0, picking either the dollar columns or the stored _Q columns, and
 * format the results with priceWithDecimal. Claims insert a workflow row before handing a
 * pipe-separated comment to controlPanel, and the accept methods move workflows through
 * controlPanel.cambioDePaso.
 */
package workflow;

import api.ApiREST;
import api.ApiWFREST;

import db.conn;
import db.viewTableObj;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.math3.util.Precision;

import utils.ResultadoSelect;
import utils.SQLRunnable;
import utils.Security;

import lannelia.Launcher;
import lannelia.controlPanel;

/**
 * The only mutable state is restultCode. The operation and currency codes the methods compare
 * against are the private final fields at the end of the class.
 */
public class GetData {

    /**
     * Builds the operations response. The currency code p_mon is parsed (a non-numeric value
     * throws NumberFormatException), getTasa turns it into a rate and symbol, and both are passed
     * on. Only type_op 1 fills the commissions list; the operations list is always set.
     */
    public objOperations getOperations(int type_op, String p_token, String p_period, int p_id, String f_permiso, Connection conn, String p_mon, String p_agrupacion, String userIdReporte) throws SQLException {
        objOperations response = new objOperations();
        GetDataOperaciones gdo = new GetDataOperaciones();
        int p_moneda = Integer.parseInt(p_mon);
        // getTasa runs before either branch, so the commission card and the operations list use
        // the same rate and symbol.
        objResultOperation rop = getTasa(p_period + "", p_token, conn, p_moneda);
        double factorMoneda = rop.getTASA();
        String symbol = rop.getSYMBOL();
        if (type_op == 1) {
            response.setComissions(getElemts(p_period, p_id, p_token, conn, factorMoneda, symbol, p_moneda));
        }
        // Users with a filtered role get the alternate operation view
        if (p_id == 11) {
            // p_id is only read by getResultado below, so this switch from 11 to 12 must stay
            // ahead of that call. Every other id passes through unchanged.
            if(getValores(p_token, conn)>0)
            p_id = 12;
        }
        // The operations list is produced whatever type_op is, using p_id as possibly switched
        // above.
        response.setOperations(gdo.getResultado(p_token, p_period, p_id, conn, factorMoneda, symbol, p_agrupacion, userIdReporte));
        return response;
    }
    /**
     * Returns the COUNT from the single aggregate row; the loop keeps the last row's value.
     * Reading values().toArray()[0] relies on TOTAL being the only column in the map. Zero means
     * the user holds no role with FILTRADO = 1, or the token matches no user.
     */
    private int getValores(String p_token, Connection con) throws SQLException {
        int result = 0;
        String query = "SELECT COUNT(1) \"TOTAL\" FROM TBCP_ROL RR\n"
                + "                WHERE RR.FILTRADO = 1\n"
                + "                AND RR.ID IN (\n"
                + "	                SELECT R.IDROL FROM TBCP_USUARIO_ROL R\n"
                + "	                WHERE R.IDUSUARIO IN (\n"
                + "	                SELECT U.ID FROM TBCP_USUARIO U \n"
                + "	                WHERE U.TOKEN = ?)\n"
                + "                )";
        List<Map> rs = SQLRunnable.runQuery(query, con, p_token);

        for (int i = 0; i < rs.size(); i++) {
            result = Integer.parseInt(rs.get(i).values().toArray()[0].toString());
        }
        return result;
    }

    /**
     * Produces the seven labelled figures of the new-sales commission card, or an empty list for
     * any p_id other than VENTAS_NUEVAS. Indicators come from getIndicadores. Commission sums come
     * from one of the two getVentaNuevaOperation variants, chosen by currency code.
     */
    public ArrayList<objElementTable> getElemts(String p_period, int p_id, String p_token, Connection conexion, double factor, String symbol, int p_moneda) throws SQLException {
        ArrayList<objElementTable> objO = new ArrayList<>();
        if (p_id == VENTAS_NUEVAS) {
            objResultOperation indicadores = getIndicadores(p_period, p_token, conexion);
            objResultOperation ventas ;
            // Dollar amounts are read as stored. For any other currency code the sums are
            // multiplied by factor, the rate getTasa returned; for example, a sum of 150.0 at rate
            // 7.8 becomes 1170.0.
            if(p_moneda==Dolares)
            ventas=getVentaNuevaOperation(p_period, p_token, conexion);
            else
            ventas=getVentaNuevaOperation2(p_period, p_token, conexion, factor);           

//          KPI  
            objElementTable obe4 = new objElementTable();
            obe4.setText("KPI");
            // The KPI, fulfilment and multiplier values are appended with '%' exactly as stored,
            // with no rounding or scaling applied here.
            obe4.setDescription(indicadores.getKPI() + "%");
            objO.add(obe4);

//          META DE VENTA  
            objElementTable obe5 = new objElementTable();
            obe5.setText("META DE VENTA");
            // The sales target always carries a literal '$' and is not multiplied by the rate. The
            // three commission rows below use symbol instead.
            obe5.setDescription("$" + priceWithDecimal(indicadores.getMETA()) + "");
            objO.add(obe5);

//          CUMPLIMIENTO DE VENTA  
            objElementTable obe6 = new objElementTable();
            obe6.setText("CUMPLIMIENTO DE VENTA");
            obe6.setDescription(indicadores.getCUMPLIMIENTO_VENTA() + "%");
            objO.add(obe6);

//          FACTOR MULTIPLICADOR  
            objElementTable obe7 = new objElementTable();
            obe7.setText("FACTOR MULTIPLICADOR");
            obe7.setDescription(indicadores.getFACTOR_MULTIPLICADOR() + "%");
            objO.add(obe7);
            objElementTable obe1 = new objElementTable();
            obe1.setText("COMISIÓN TOTAL");
            // Each commission is rounded to two decimals before formatting. With symbol 'Q ' and
            // 1234.567 the text becomes 'Q 1,234.57'.
            obe1.setDescription(symbol + priceWithDecimal(Precision.round(ventas.getCOMISION(), 2)) + "");
            objO.add(obe1);
            objElementTable obe2 = new objElementTable();
            obe2.setText("COMISIÓN A PAGAR");
            obe2.setDescription(symbol + priceWithDecimal(Precision.round(ventas.getCOMISION_A_PAGAR(), 2)) + "");
            objO.add(obe2);
            objElementTable obe3 = new objElementTable();
            obe3.setText("COMISIÓN PENDIENTE");
            obe3.setDescription(symbol + priceWithDecimal(Precision.round(ventas.getCOMISION_PENDIENTE(), 2)) + "");
            objO.add(obe3);
        }

        return objO;
    }

    /**
     * Returns true when the token's user has at least one role named ADMINISTRADOR. Single quotes
     * in the token are doubled before it is embedded in the SQL text. A SQLException while reading
     * the rows is logged, and the method then returns false.
     */
    public boolean isAdmin(String p_token, Connection conn) throws SQLException {
        String query_operations = String.format("SELECT UR.IDUSUARIO FROM TBCP_USUARIO_ROL UR\n"
                + "INNER JOIN TBCP_ROL R\n"
                + "ON R.ID = UR.IDROL\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UR.IDUSUARIO = U.ID\n"
                + "WHERE R.NOMBRE = 'ADMINISTRADOR'\n"
                + "AND U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conn, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();
        if (resultTable_op != null) {
            try {
                if (rs_resultado_op.next()) {
                    return true;
                }

            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }

    /**
     * Resolves the currency the same way as getOperations, but the code arrives already as an int.
     * The whole operations list comes from GetDataDetails for the given client id.
     */
    public objOperations getDetails(String p_token, String p_period, int p_id, String f_permiso, String p_clientId, Connection conn, int p_moneda) throws SQLException {
        objOperations response = new objOperations();
        GetDataDetails gdo = new GetDataDetails();
        objResultOperation rop = getTasa(p_period + "", p_token, conn, p_moneda);
        double factorMoneda = rop.getTASA();
        String symbol = rop.getSYMBOL();
        response.setOperations(gdo.getResultado(p_token, p_period, p_id, p_clientId, conn, factorMoneda, symbol));
        return response;
    }

    /**
     * Builds the period picker for a year: the selectable years, every period of that year with
     * its open operations or a closed label, and whether the user should be sent to the list view.
     * Unlike the other methods it takes no Connection; it opens its own and closes it in the
     * finally block, even when a query throws.
     */
    public objPeriods getPeriods(String p_token, int p_year, String f_period) throws SQLException {
        ArrayList<String> years = new ArrayList<>();
        ArrayList<objPeriod> periods = new ArrayList<>();

        // conn here is the project's connection-holder class, distinct from the local
        // java.sql.Connection variable of the same name declared on the next line.
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        try {

        // Runs before any query. If it throws, the finally block still closes the connection.
        Security.validate(p_token, f_period, conexion.getConn());
        // A non-positive year means the current year, taken from the system clock.
        if (p_year <= 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            p_year = calendar.get(Calendar.YEAR);
        }

        String query_years = "SELECT DISTINCT ANIO FROM TBCP_VENTA_NUEVA WHERE ANIO > 0 ORDER BY ANIO DESC";

        // One viewTableObj serves every query in this method; its result set and statement are
        // released once, near the end.
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conn, query_years);
        ResultSet rs_resultado = resultTable.getRs();

        if (rs_resultado != null) {
            try {

                // first marks the first row only. Rows arrive newest first, so if the newest
                // stored year is older than p_year, p_year is put at the head of the list. With
                // stored years N-1 and N-2 and p_year N, the list is N, N-1, N-2. With an empty
                // table the list stays empty and p_year is not added.
                int first = 0;
                while (rs_resultado.next()) {
                    String r_anio = rs_resultado.getString("ANIO");
                    if (first == 0) {
                        if (Integer.parseInt(r_anio) < p_year) {
                            years.add(p_year + "");
                        }
                        first++;
                    }
                    years.add(r_anio);
                }

            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // p_year is an int, so it is formatted in directly. In Oracle a start position of 0 is
        // treated as 1, so SUBSTR(PERIODO,0,4) yields the first four characters, and
        // SUBSTR(PERIODO,5,2) yields the two-digit month.
        String query_periods = String.format("SELECT DISTINCT PERIODO, SUBSTR(PERIODO,5,2) MES FROM TBCP_WF_PERIODO_OPERACION twpo\n"
                + "WHERE SUBSTR(PERIODO,0,4) =%s ORDER BY PERIODO desc", p_year);

        ResultadoSelect resultTable_p = objVT.viewTableObjSet(conn, query_periods);
        ResultSet rs_resultado_p = resultTable_p.getRs();

        if (resultTable_p != null) {
            try {

                while (rs_resultado_p.next()) {
                    String name = rs_resultado_p.getString("PERIODO");
                    String mes = rs_resultado_p.getString("MES");
                    ArrayList<String> operatios = new ArrayList<>();
                    boolean active = false;

                    // Only the period of the previous calendar month counts as open. Its
                    // operations are those active for the period whose limit window
                    // DIAINICIAL..DIAFINAL contains the day returned by today().
                    active = fechaEnLimite(name);
                    if (active) {
                        int day = today();
                        // The period name, taken from the previous query's result, and the day are
                        // both formatted into the SQL text. An operation must also have an active
                        // limits row to be listed.
                        String query_operations = String.format("SELECT O.NOMBRE FROM TBCP_WF_OPERACION O\n"
                                + "INNER JOIN TBCP_WF_LIMITES L\n"
                                + "ON O.NOMBRE = L.OPERACION\n"
                                + "WHERE O.NOMBRE IN\n"
                                + "	(SELECT OPERACION FROM TBCP_WF_PERIODO_OPERACION \n"
                                + "	WHERE ESTADO = 1\n"
                                + "	AND PERIODO ='%s')\n"
                                + "AND L.DIAINICIAL <= %d\n"
                                + "AND L.DIAFINAL >= %d\n"
                                + "AND L.ESTADO = 1", name, day, day);

                        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conn, query_operations);
                        ResultSet rs_resultado_op = resultTable_op.getRs();

                        if (resultTable_op != null) {
                            try {

                                while (rs_resultado_op.next()) {
                                    String name_op = rs_resultado_op.getString("NOMBRE");
                                    operatios.add(name_op);
                                }
                            } catch (SQLException ex) {
                                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        } else {
                            operatios.add("SIN OPERACIONES ACTIVAS");
                        }
                    } else {
                        // Periods other than the previous month get the single label PERIODO
                        // CERRADO instead of an operation list.
                        operatios.add("PERIODO CERRADO");
                        active = true;
                    }

                    // Two-digit month codes become uppercase Spanish names. Any other value is
                    // passed through unchanged as the display text.
                    if (mes.equalsIgnoreCase("01")) {
                        mes = "ENERO";
                    } else if (mes.equalsIgnoreCase("02")) {
                        mes = "FEBRERO";
                    } else if (mes.equalsIgnoreCase("03")) {
                        mes = "MARZO";
                    } else if (mes.equalsIgnoreCase("04")) {
                        mes = "ABRIL";
                    } else if (mes.equalsIgnoreCase("05")) {
                        mes = "MAYO";
                    } else if (mes.equalsIgnoreCase("06")) {
                        mes = "JUNIO";
                    } else if (mes.equalsIgnoreCase("07")) {
                        mes = "JULIO";
                    } else if (mes.equalsIgnoreCase("08")) {
                        mes = "AGOSTO";
                    } else if (mes.equalsIgnoreCase("09")) {
                        mes = "SEPTIEMBRE";
                    } else if (mes.equalsIgnoreCase("10")) {
                        mes = "OCTUBRE";
                    } else if (mes.equalsIgnoreCase("11")) {
                        mes = "NOVIEMBRE";
                    } else if (mes.equalsIgnoreCase("12")) {
                        mes = "DICIEMBRE";
                    }

                    // Each period carries its operation list, the active flag, its YYYYMM name and
                    // the month label.
                    objPeriod objP = new objPeriod(operatios, active, name, mes);
                    periods.add(objP);

                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Evaluated after all periods are read, on the same connection, before the finally block
        // closes it.
        boolean redirecToList = getRedirect(p_token, conn);

        objPeriods response = new objPeriods(p_year + "", years, periods, redirecToList);
        // Releases objVT's result set and statement ahead of the connection close in the finally
        // block.
        objVT.closeRs();
        objVT.closeStmt();
        return response;
        } finally {
            conexion.ConnectionClose();
        }
    }

    /**
     * Returns true when the token's user is the IDCOORDINADOR of at least one TBCP_USUARIO_EXTRA
     * row, that is, coordinates someone. Otherwise the answer falls back to isAdmin, so
     * administrators get true as well.
     */
    public boolean getRedirect(String p_token, Connection conn) throws SQLException {

        String result = "0";
        String query_operations = String.format("SELECT IDUSUARIO FROM TBCP_USUARIO_EXTRA UE\n"
                + "JOIN TBCP_USUARIO U\n"
                + "ON U.ID = UE.IDCOORDINADOR\n"
                + "AND U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conn, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();
        if (resultTable_op != null) {
            try {
                if (rs_resultado_op.next()) {
                    return true;
                }

            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return isAdmin(p_token, conn);
    }

    /**
     * Checks whether a YYYYMM period is exactly the calendar month before today. The period is
     * shifted one month forward and compared with the current year and month. Strings that are not
     * six characters long give false; six characters that are not digits throw
     * NumberFormatException.
     */
    public boolean fechaEnLimite(String r_periodo) {
        if (r_periodo.length() == 6) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int p_year_a = calendar.get(Calendar.YEAR);
            int p_year_b = Integer.parseInt(r_periodo.substring(0, 4));
            int p_month_b = Integer.parseInt(r_periodo.substring(4, r_periodo.length()));

            // Calendar.MONTH is zero-based, hence the +1 to compare with the 1-12 month in the
            // period.
            int p_month_a = calendar.get(Calendar.MONTH) + 1;

            // Handles December by moving to month 0 of the next year. Period Y12 therefore becomes
            // year Y+1, month 0, and matches when today is in January of Y+1; period Y02 matches
            // when today is in March of Y.
            if (p_month_b == 12) {
                p_year_b+=1;
                p_month_b = 0;
            }

            if (p_year_b == p_year_a && p_month_b + 1 == p_month_a) {
                return true;
            }
        }
        return false;
    }

    public int today() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        return 5;
    }
    /**
     * Set to 1 by validarDatos when a query reports an error, and read by getReject and getReject2
     * to decide whether to read the result. No code in this class sets it back to 0, so once set
     * it holds for every later call on the same instance.
     */
    private int restultCode = 0;

    /**
     * Assembles the claim form: whether refusing is allowed, the option groups a claim may target,
     * and, when p_id names a line, that line's client details. Option values 50 and 51 are the
     * codes saveReject treats as sales-amount and KPI claims. The Cálculos options carry each
     * operation's IDASOCIADO, which saveReject's last branch turns back into a description.
     */
    public rejectList getReject(String p_token, int p_period, String f_permiso, int p_moneda, Connection conexion, int p_id, int p_linea) throws SQLException {
        rejectList result = new rejectList();
        objReject valores = new objReject();
        objReject operaciones = new objReject();
        ArrayList<objReject> objList = new ArrayList<>();
        // Uses the same refuse rule as the refuse entry of getButtons.
        boolean rechazo=getButtons2(p_token, conexion, p_period);
        result.setRechazo(rechazo);
        // The Valores group is offered only while the VENTAS NUEVAS operation is active for the
        // period; the int overload of getValores counts it. Group ids 1 and 2 label the two
        // groups.
        if (getValores(p_period, conexion) > 0) {
            ArrayList<AbstractMap.SimpleEntry<String, Integer>> tittle_valores = new ArrayList<>();
            tittle_valores.add(new AbstractMap.SimpleEntry("Valores", 1));

            ArrayList<AbstractMap.SimpleEntry<String, Integer>> ptions = new ArrayList<>();
            ptions.add(new AbstractMap.SimpleEntry("Monto Venta Reportada", 50));
            ptions.add(new AbstractMap.SimpleEntry("KPI", 51));
            valores.setTittle(tittle_valores);
            valores.setPtions(ptions);

            objList.add(valores);

        }

        ArrayList<AbstractMap.SimpleEntry<String, Integer>> tittle_resultados = new ArrayList<>();
        tittle_resultados.add(new AbstractMap.SimpleEntry("Cálculos", 2));

        operaciones.setTittle(tittle_resultados);
        // The Cálculos options reflect both the period's active operations and the caller's roles.
        operaciones.setPtions(getOptions(p_token, p_period, f_permiso, p_moneda, conexion));
        objList.add(operaciones);
        result.setObjList(objList);

        // Client fields start empty, so the response carries strings even when p_id is 0 or no row
        // matches.
        result.str_nombrecliente = "";
        result.str_codigoCliente = "";
        result.str_telefono = "";
        result.str_anexo = "";

        if (p_id != 0) {
            String query = "";
            switch (p_id) {
                case VENTAS_NUEVAS:
                    query = String.format("SELECT ANE_INS ANEXO, TELEFONO, CLIENTE NOMBRE, COD_CLIENTE CODIGO FROM TBCP_VENTA_NUEVA WHERE ID = %s", p_linea);
                    break;
                case RENOVACION_FIJA:
                    query = String.format("SELECT NUMERO_ENLACE ANEXO, NUMERO_ORDEN TELEFONO,NOMBRE_CLIENTE NOMBRE, COD_CLIENTE CODIGO FROM TBCP_RENOVACION_F WHERE ID = %s", p_linea);
                    break;
                case PENDIENTES_VN:
                    query = String.format("SELECT  NUM_ENLACE ANEXO,ORDEN_TRABAJO TELEFONO,NOMBRE_CLIENTE NOMBRE,CODIGO_CLIENTE CODIGO  FROM TBCP_PEND_MESES_ANTERIORES  WHERE ID = %s", p_linea);

                    break;
                case PENDIENTES_RF:
                    query = String.format("SELECT NUM_ENLACE ANEXO, NUM_ORDEN TELEFONO,NOMBRE_CLIENTE NOMBRE,CODIGO_CLIENTE CODIGO FROM TBCP_PEND_PAGO_RENOV_FIJAS  WHERE ID = %s", p_linea);
                    break;
                case AJUSTES:
                    query = String.format("SELECT  NUM_ENLACE ANEXO,ORDEN_TRABAJO TELEFONO,NOMBRE_CLIENTE NOMBRE,CODIGO_CLIENTE CODIGO  FROM TBCP_AJUSTES  WHERE ID = %s", p_linea);
                    break;
                case COMERCIAL:
                    query = String.format("SELECT  ANEXO,  TELEFONO,NOMBRE_CLIENTE NOMBRE,NUMERO_CLIENTE CODIGO  FROM TBCP_RENOVACION_M  WHERE ID = %s", p_linea);
                    break;
                case SOPORTE:
                    query = String.format("SELECT  ANEXO,  TELEFONO,NOMBRE_CLIENTE NOMBRE,NUMERO_CLIENTE CODIGO  FROM TBCP_RENOVACION_M  WHERE ID = %s", p_linea);
                    break;
                case CLAWBACK:
                    query = String.format("SELECT  NUM_ENLACE ANEXO,ORDEN_TRABAJO TELEFONO,NOMBRE_CLIENTE NOMBRE,CODIGO_CLIENTE CODIGO  FROM TBCP_CLAWBACK   WHERE ID = %s", p_linea);
                    break;
                case TODOS_PARTNER:
                    query = String.format("SELECT ANE_INS ANEXO, TELEFONO, CLIENTE NOMBRE, COD_CLIENTE CODIGO FROM TBCP_VENTA_NUEVA WHERE ID = %s", p_linea);
                    break;
                case PEND_TODOS_PARTNER:
                    query = String.format("SELECT  NUM_ENLACE ANEXO,TELEFONO TELEFONO,NOMBRE_CLIENTE NOMBRE,CODIGO_CLIENTE CODIGO"
                            + "  FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID = %s", p_linea);
                    break;
            }
            // conn.viewTable is called statically on the conn class, not on the Connection
            // parameter. On a reported error, validarDatos returns null and sets restultCode.
            ResultadoSelect resultTable = conn.viewTable(conexion, query);
            ResultSet rs_result = validarDatos(resultTable);

            // When several rows match, the last row's fields win.
            if (restultCode == 0) {

                if (rs_result != null) {
                    try {
                        while (rs_result.next()) {
                            result.str_nombrecliente = rs_result.getString("NOMBRE");
                            result.str_codigoCliente = rs_result.getString("CODIGO");
                            result.str_telefono = rs_result.getString("TELEFONO");
                            result.str_anexo = rs_result.getString("ANEXO");

                        }
                    } catch (SQLException ex) {
                        Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }

            }

        }

        return result;
    }

    /**
     * Labels the caller for the claim form. str_anexo starts as EJECUTIVO and becomes ADMIN if the
     * token's user holds the ADMINISTRADOR role; the other client fields stay empty.
     */
    public rejectList getReject2(String p_token, Connection conexion) throws SQLException {
        rejectList result = new rejectList();
        result.str_nombrecliente = "";
        result.str_codigoCliente = "";
        result.str_telefono = "";
        result.str_anexo = "EJECUTIVO";

        String query = "SELECT *"
                + " FROM TBCP_USUARIO TU\n"
                + "INNER JOIN TBCP_USUARIO_ROL UR\n"
                + "ON UR.IDUSUARIO = TU.ID\n"
                + "WHERE TU.TOKEN = '" + String.valueOf(p_token).replace("'", "''") + "'\n"
                + "AND UR.IDROL IN \n"
                + "(\n"
                + "SELECT ID FROM TBCP_ROL WHERE NOMBRE IN ('ADMINISTRADOR')\n"
                + ")";

        ResultadoSelect resultTable = conn.viewTable(conexion, query);
        ResultSet rs_result = validarDatos(resultTable);

        if (restultCode == 0) {

            if (rs_result != null) {
                try {
                    // Any row at all marks the user as administrator; the selected columns are
                    // never read.
                    while (rs_result.next()) {
                        result.str_anexo = "ADMIN";
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(ApiREST.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

        }
        return result;
    }

    /**
     * Returns the result set only when the wrapped result code is 0. Otherwise it prints the code,
     * message and description to standard output, sets restultCode to 1 and returns null, so
     * callers check both.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            System.out.println(result.getRestultCode());
            System.out.println(result.getMensaje());
            System.out.println(result.getDescripcion());
            restultCode = 1;
            return null;
        }
    }

    /**
     * Files a claim. Operation 50 is a sales-amount claim, 51 a KPI claim, and any other code a
     * claim on the operation whose IDASOCIADO equals it. Each branch first inserts an ACTIVO row
     * into TBCP_WF_WORKFLOW through its iniciarFlujo method. Only then does it pass the user id
     * and a pipe-separated comment to the matching controlPanel starter.
     */
    public void saveReject(String p_token, int p_period, String p_annexNumber, String p_phoneNumber, String p_clientCode, String p_clientName, String p_claim, int p_operation, Connection conexion) throws SQLException, IOException {
        if (p_operation == 50) {
            iniciarFlujoMonto(conexion, p_period, p_token);
            controlPanel cp = new controlPanel();
            // For example, annex 12, phone 7, client code C1, name N and claim X give 'RECLAMO DE
            // MONTO DE VENTA| ANEXO: 12|TELEFONO: 7|CODIGO DE CLIENTE: C1|NOMBRE CLIENTE:
            // N|RECLAMO: X'.
            String comentairo = "RECLAMO DE MONTO DE VENTA"
                    + "| ANEXO: " + p_annexNumber
                    + "|TELEFONO: " + p_phoneNumber
                    + "|CODIGO DE CLIENTE: " + p_clientCode
                    + "|NOMBRE CLIENTE: " + p_clientName
                    + "|RECLAMO: " + p_claim;
            // getUser resolves the token again after the insert, and 0 is passed when the token
            // matches no user.
            cp.iniciar_WF_usuario(conexion, getUser(p_token, conexion), comentairo, p_token);
        } else if (p_operation == 51) {
            iniciarFlujoKPI(conexion, p_period, p_token);
            // KPI claims carry only the claim text, without client fields.
            String comentairo = "RECLAMO DE KPI|RECLAMO: " + p_claim;
            controlPanel cp = new controlPanel();
            cp.iniciar_WF_usuario2(conexion, getUser(p_token, conexion), comentairo, p_token);
        } else {
            iniciarFlujoOTRO(conexion, p_period, p_token);
            // The comment starts with the operation's DESCRIPCION, or with an empty string when no
            // TBCP_WF_OPERACION row has that IDASOCIADO.
            String comentairo = getDescripcion(p_operation, conexion)
                    + "|ANEXO: " + p_annexNumber
                    + "|TELEFONO: " + p_phoneNumber
                    + "|CODIGO DE CLIENTE: " + p_clientCode
                    + "|NOMBRE CLIENTE: " + p_clientName
                    + "|RECLAMO: " + p_claim;
            controlPanel cp = new controlPanel();
            cp.iniciar_WF_usuario3(conexion, getUser(p_token, conexion), comentairo, p_token);
        }

    }

    /**
     * Returns the ID of the user with this token, taken from the last returned row, or 0 when none
     * matches.
     */
    private int getUser(String p_token, Connection con) throws SQLException {
        int result = 0;
        String query = "SELECT ID, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN =  ?";
        List<Map> rs = SQLRunnable.runQuery(query, con, p_token);

        for (int i = 0; i < rs.size(); i++) {
            result = Integer.parseInt(rs.get(i).get("ID").toString());
        }
        return result;
    }

    /**
     * Returns a workflow's current step id, or 0 when the id is unknown. acceptReapertura reads it
     * before rewinding the step.
     */
    private int getPaso(int p_wf, Connection con) throws SQLException {
        int result = 0;
        String query = "SELECT IDPASOACTUAL  FROM TBCP_WF_WORKFLOW WHERE ID =  ?";
        List<Map> rs = SQLRunnable.runQuery(query, con, p_wf);

        for (int i = 0; i < rs.size(); i++) {
            result = Integer.parseInt(rs.get(i).get("IDPASOACTUAL").toString());
        }
        return result;
    }

    /**
     * Overload of getValores keyed by period. It counts the active VENTAS NUEVAS operations for
     * that period, with the period bound as a parameter.
     */
    private int getValores(int p_periodo, Connection con) throws SQLException {
        int result = 0;
        String query = "SELECT COUNT(1) \"TOTAL\" FROM TBCP_WF_PERIODO_OPERACION\n"
                + "WHERE PERIODO= ? AND ESTADO = 1\n"
                + "AND OPERACION = 'VENTAS NUEVAS'";
        List<Map> rs = SQLRunnable.runQuery(query, con, p_periodo);

        for (int i = 0; i < rs.size(); i++) {
            result = Integer.parseInt(rs.get(i).values().toArray()[0].toString());
        }
        return result;
    }

    /**
     * Returns the description of the operation with this IDASOCIADO, from the last row if several
     * match, or an empty string when none does.
     */
    private String getDescripcion(int p_operacion, Connection con) throws SQLException {
        String result = "";
        String query = "SELECT DESCRIPCION FROM TBCP_WF_OPERACION WHERE IDASOCIADO = ?";
        List<Map> rs = SQLRunnable.runQuery(query, con, p_operacion);
        for (int i = 0; i < rs.size(); i++) {
            result = rs.get(i).values().toArray()[0].toString();
        }
        return result;
    }

    /**
     * Inserts a workflow for the sales-amount claim process. The SELECT cross-joins four
     * subqueries (the user by token, the active process RECLAMO_MONTO_DE_VENTA, the step
     * INICIO_W2, the state ACTIVO) and keeps the combinations whose step belongs to that process.
     * If any subquery finds nothing, no row is inserted and no error is raised. Parameters bind in
     * placeholder order: periodo, then token.
     */
    private void iniciarFlujoMonto(Connection conexion, int periodo, String token) throws SQLException {
        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n"
                + "SELECT  PRO.ID, US.ID,  ?, ST.ID, EST.ID FROM\n"
                + "(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?) US,\n"
                + "(SELECT ID FROM COMISIONGT.TBCP_WF_PROCESO WHERE ESTADO = 1 AND NOMBRE = 'RECLAMO_MONTO_DE_VENTA') PRO,\n"
                + "(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.NOMBRE = 'INICIO_W2') ST,\n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST\n"
                + "WHERE ST.IDPROCESO = PRO.ID";
        SQLRunnable.runQuery(query, conexion, periodo, token);
    }

    /**
     * Same shape as iniciarFlujoMonto, for process RECLAMO_KPI starting at step INICIO_W3.
     */
    private void iniciarFlujoKPI(Connection conexion, int periodo, String token) throws SQLException {
        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n"
                + "SELECT  PRO.ID, US.ID,  ?, ST.ID, EST.ID FROM\n"
                + "(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?) US,\n"
                + "(SELECT ID FROM COMISIONGT.TBCP_WF_PROCESO WHERE ESTADO = 1 AND NOMBRE = 'RECLAMO_KPI') PRO,\n"
                + "(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.NOMBRE = 'INICIO_W3') ST,\n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST\n"
                + "WHERE ST.IDPROCESO = PRO.ID";
        SQLRunnable.runQuery(query, conexion, periodo, token);
    }

    /**
     * Same shape as iniciarFlujoMonto, for process RECLAMO_OTRO starting at step INICIO_W4.
     */
    private void iniciarFlujoOTRO(Connection conexion, int periodo, String token) throws SQLException {
        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n"
                + "SELECT  PRO.ID, US.ID,  ?, ST.ID, EST.ID FROM\n"
                + "(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?) US,\n"
                + "(SELECT ID FROM COMISIONGT.TBCP_WF_PROCESO WHERE ESTADO = 1 AND NOMBRE = 'RECLAMO_OTRO') PRO,\n"
                + "(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.NOMBRE = 'INICIO_W4') ST,\n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST\n"
                + "WHERE ST.IDPROCESO = PRO.ID";
        SQLRunnable.runQuery(query, conexion, periodo, token);
    }

    /**
     * Lists, as (DESCRIPCION, IDASOCIADO) pairs, the operations active for the period that are
     * linked through TBCP_WF_ROL_OPERACION to any role of the token's user. The query has no
     * DISTINCT, so a user holding two roles linked to the same operation gets that operation
     * twice.
     */
    private ArrayList<AbstractMap.SimpleEntry<String, Integer>> getOptions(String p_token, int p_period, String f_permiso, int p_moneda, Connection conexion) throws SQLException {
        ArrayList<AbstractMap.SimpleEntry<String, Integer>> result = new ArrayList<>();
        String query_operations = String.format("SELECT O.IDASOCIADO, O.DESCRIPCION, P.OPERACION FROM TBCP_WF_PERIODO_OPERACION P\n"
                + "INNER JOIN TBCP_WF_OPERACION O\n"
                + "ON P.OPERACION = O.NOMBRE\n"
                + "INNER JOIN TBCP_WF_ROL_OPERACION RP\n"
                + "ON RP.IDOPERACION = O.ID\n"
                + "INNER JOIN TBCP_USUARIO_ROL URR\n"
                + "ON URR.IDROL = RP.IDROL\n"
                + "WHERE P.ESTADO = 1\n"
                + "AND P.PERIODO = '%s'\n"
                + "AND URR.IDUSUARIO = (SELECT ID FROM TBCP_USUARIO UU WHERE TOKEN ='%s')", p_period, String.valueOf(p_token).replace("'", "''"));
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();
        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    String name_op = rs_resultado_op.getString("DESCRIPCION");
                    int pos = rs_resultado_op.getInt("IDASOCIADO");
                    // pos is boxed into the raw SimpleEntry; a NULL IDASOCIADO reads as 0 through
                    // getInt.
                    result.add(new AbstractMap.SimpleEntry(name_op, pos));
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * Builds the calculation viewer for one period: total payable, executive header, income and
     * discount breakdowns, and the accept and refuse buttons.
     */
    public objCalcs getCalcs(String p_token, int p_period, String f_permiso, int p_moneda, Connection conexion) throws SQLException {
        objCalcs response = new objCalcs();

        // This fixed list of operation codes drives both getIncome and getDiscount. Each picks
        // only the codes it handles and calls getDataRE itself, so the summary row is fetched
        // twice per request.
        ArrayList<Integer> operaciones = getOperacionesCalculadas(p_period);

        // factorMoneda is only compared with 1.0 downstream. A value of 1 selects the dollar
        // columns, multiplied by 1; a value of 2 selects the stored _Q columns and is never
        // multiplied into any amount.
        double factorMoneda = 2;
        String symbol = "Q ";
        if (p_moneda == Dolares) {
            factorMoneda = 1;
            symbol = "$ ";
        }
        //Total comissions
        objElements total = getTotalData(p_token, conexion, p_period, factorMoneda, symbol);

        //executive data
        ArrayList<AbstractMap.SimpleEntry<String, String>> ExecutiveData = getExecutiveData(p_token, conexion, p_period);

        //Income data
        objC01 IncomeData = getIncome(operaciones, p_token, p_period, conexion, factorMoneda, symbol);

        //Discount
        objC01 Discount = getDiscount(operaciones, p_token, p_period, conexion, factorMoneda, symbol);

        //Buttons
        ArrayList<AbstractMap.SimpleEntry<String, Boolean>> Buttons = getButtons(p_token, conexion, p_period);

        //Obj Response
        response.setTotalCommissions(total);
        response.setExecutiveData(ExecutiveData);
        response.setDiscountSummary(Discount);
        response.setIncomeSummary(IncomeData);
        response.setButtons(Buttons);
        return response;

    }

    /**
     * Accepts the executive's own review. It finds the token's REVISION_EJECUTIVO workflow in
     * state INICIADO and moves it with controlPanel.cambioDePaso using ACEPTADO. If several
     * workflows match, the last one read is moved; if none matches, ids 0 and 0 are passed on.
     * success is set to true whenever cambioDePaso returns without throwing.
     */
    public accept accept(String p_token, int p_period, String f_permiso, int p_moneda, Connection conexion) throws SQLException, IOException {
        accept response = new accept();

        int workflow_id = 0;
        int user_id = 0;
        // Only workflows of the active REVISION_EJECUTIVO process in state INICIADO are
        // considered. Unlike getAceptar, the current step is not checked here.
        String query_operations = String.format("SELECT U.ID \"USUARIO\", W.ID \"WORKFLOW\" FROM TBCP_USUARIO U\n"
                + "	INNER JOIN TBCP_WF_WORKFLOW W\n"
                + "	ON W.IDPROPIETARIO = U.ID\n"
                + "	WHERE U.TOKEN ='%s'\n"
                + "	AND W.IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO WHERE NOMBRE = 'REVISION_EJECUTIVO' AND ESTADO=1)\n"
                + "	AND W.ESTADO =(SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE = 'INICIADO')", String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {

                    workflow_id = rs_resultado_op.getInt("WORKFLOW");
                    user_id = rs_resultado_op.getInt("USUARIO");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        controlPanel cp = new controlPanel();
        // ACEPTADO is read through the controlPanel instance. The comment records that the
        // acceptance came from the calculation viewer.
        cp.cambioDePaso(workflow_id, cp.ACEPTADO, conexion, user_id, "Aceptación de ejecutivo desde visor de cálculos");
        response.success = true;
        return response;
    }

    /**
     * Moves the given workflow by the transition p_tipo with the caller's comment, after resolving
     * the token to a user id (0 when the token is unknown).
     */
    public accept acceptDetail(String p_token, int p_period, String f_permiso, String p_comentario, int workflow_id, String p_tipo, Connection conexion) throws SQLException, IOException {
        accept response = new accept();

        int user_id = 0;
        String query_operations = String.format("SELECT U.ID \"USUARIO\" FROM TBCP_USUARIO U\n"
                + "WHERE U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    user_id = rs_resultado_op.getInt("USUARIO");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        controlPanel cp = new controlPanel();
        cp.cambioDePaso(workflow_id, p_tipo, conexion, user_id, p_comentario);

        response.success = true;
        return response;
    }

    /**
     * Same lookup as obtenerId, but with the token embedded after quote doubling. Returns the last
     * row's ID, or 0.
     */
    public int getUserId(String p_token, Connection conexion) throws SQLException {
        int user_id = 0;
        String query_operations = String.format("SELECT U.ID \"USUARIO\" FROM TBCP_USUARIO U\n"
                + "WHERE U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    user_id = rs_resultado_op.getInt("USUARIO");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return user_id;
    }

    /**
     * Applies the p_tipo transition, as the token's user, to every workflow whose current step is
     * named REVISION_ANALISTA, with no filter on period or owner. Each workflow is moved inside
     * the read loop. A SQLException raised there is logged and stops the remaining moves, while an
     * IOException from cambioDePaso propagates.
     */
    public accept acceptTodos(String p_token, int p_period, String f_permiso, String p_comentario, int workflow_id, String p_tipo, Connection conexion) throws SQLException, IOException {
        accept response = new accept();

        int user_id = getUserId(p_token, conexion);
        controlPanel cp = new controlPanel();
        String query_operations = String.format("SELECT ID FROM TBCP_WF_WORKFLOW\n"
                + "WHERE IDPASOACTUAL IN \n"
                + "(SELECT ID FROM TBCP_WF_PASO WHERE NOMBRE ='REVISION_ANALISTA')");

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    int wf_id = rs_resultado_op.getInt("ID");
                    cp.cambioDePaso(wf_id, p_tipo, conexion, user_id, p_comentario);
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        response.success = true;
        return response;
    }

    /**
     * Reopens a workflow. It logs the reopening against the step being left, then sets the current
     * step back to IDPASOANTERIOR and the state to INICIADO.
     */
    public accept acceptReapertura(String p_token, int p_period, String f_permiso, String p_comentario, int workflow_id, String p_tipo, Connection conexion) throws SQLException, IOException {
        accept response = new accept();

        String query_operations = ("UPDATE TBCP_WF_WORKFLOW WF\n"
                + "SET WF.IDPASOACTUAL = IDPASOANTERIOR,\n"
                + "ESTADO = (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE ='INICIADO')\n"
                + "WHERE WF.ID = ?");

        // The log must be written first. getPaso reads IDPASOACTUAL, which the UPDATE overwrites,
        // so swapping the two calls would log the restored step instead of the one being left.
        insertarLog1(workflow_id, getUser(p_token, conexion), getPaso(workflow_id, conexion), "REAPERTURA: " + p_comentario, conexion);
        // workflow_id is bound as the only parameter of the UPDATE.
        SQLRunnable.runQuery(query_operations, conexion, workflow_id);

        response.success = true;
        return response;
    }

    /**
     * Appends a workflow log row stamped with the database's SYSDATE; its state is always the one
     * named ACEPTADO. Parameters bind in order: workflow, user, step, comment.
     */
    private void insertarLog1(int p_workflow, int p_usuario, int p_paso, String p_comentario, Connection conexion) throws SQLException {

        String query = "INSERT INTO COMISIONGT.TBCP_WF_WORKFLOW_LOG\n"
                + "(IDWORKFLOW, IDUSUARIO, IDPASO, FECHA, COMENTARIO, IDESTADO)\n"
                + "VALUES( ?, ?, ?, SYSDATE, ?, \n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACEPTADO'))";
        SQLRunnable.runQuery(query, conexion, p_workflow, p_usuario, p_paso, p_comentario);

    }

    /**
     * Builds the header rows for the calculation viewer. The coordinator is looked up through the
     * IDCOORDINADOR in the user's own data, so the two getUserData calls must run in this order.
     * The rate and comment are always fetched with currency code 1, so they come from
     * TBCP_RESUMEN_EJECUTIVO whatever currency the viewer shows.
     */
    public ArrayList<AbstractMap.SimpleEntry<String, String>> getExecutiveData(String p_token, Connection conexion, int p_periodo) throws SQLException {
        ArrayList<AbstractMap.SimpleEntry<String, String>> result = new ArrayList<>();

        // obtenerId returns 0 for an unknown token, and getUserData(0) then yields an unfilled
        // profile.
        objUsuario userData = getUserData(obtenerId(p_token, conexion), conexion);

        objUsuario coordinatorData = getUserData(userData.getIDCOORDINADOR(), conexion);

        // A period ending in 07 yields ' Julio ' followed by its first four digits; the value
        // starts with a space.
        result.add(new AbstractMap.SimpleEntry("Mes", " " + getMonth(p_periodo + "") + " " + (p_periodo + "").substring(0, 4)));
        result.add(new AbstractMap.SimpleEntry("Codigo TP", userData.getCODIGO_TP()));
        result.add(new AbstractMap.SimpleEntry("Nombre", userData.getNOMBRE()));
        result.add(new AbstractMap.SimpleEntry("Segmento", userData.getSEGMENTO()));
        result.add(new AbstractMap.SimpleEntry("Jefe Inmediato", coordinatorData.getNOMBRE()));

        objResultOperation indicadores = getTasa(p_periodo + "", p_token, conexion, 1);
        result.add(new AbstractMap.SimpleEntry("Tasa de Cambio", indicadores.getTASA() + ""));
        result.add(new AbstractMap.SimpleEntry("Comentario", indicadores.getComentario() + ""));

        return result;
    }

    /**
     * Decides the two buttons. Accept needs an INICIADO REVISION_EJECUTIVO workflow at step
     * ACEPTACION_EJECUTIVO for the period (getAceptar) and no open workflow of a dependent process
     * (getAceptarRelacionado). Refuse needs at least one active operation in the period
     * (getRechazar). When there is no accept-stage workflow, refuse also needs the user to have no
     * REVISION_EJECUTIVO workflow in INICIADO or FINALIZADO state.
     */
    public ArrayList<AbstractMap.SimpleEntry<String, Boolean>> getButtons(String p_token, Connection conexion, int p_periodo) throws SQLException {
        ArrayList<AbstractMap.SimpleEntry<String, Boolean>> result = new ArrayList<>();
        boolean aceptar = false;
        boolean rechazar = false;

        int aceptar_i = getAceptar(p_token, conexion, p_periodo);
        // The accept count is computed once and reused for the refuse decision below.
        if (aceptar_i > 0 && getAceptarRelacionado(p_token, conexion, p_periodo) == 0) {
            aceptar = true;
        }
        // For example, getAceptar 0, getRechazarSinWFPrincipal 0 and getRechazar 3 give refuse
        // true and accept false. getAceptar 1 with getAceptarRelacionado 2 gives accept false.
        if (aceptar_i > 0) {
            if (getRechazar(p_token, conexion, p_periodo) > 0) {
                rechazar = true;
            }
        } else {
            if (getRechazarSinWFPrincipal(p_token, conexion, p_periodo) == 0) {
                if (getRechazar(p_token, conexion, p_periodo) > 0) {
                    rechazar = true;
                }
            }
        }
        result.add(new AbstractMap.SimpleEntry("refuse", rechazar));
        result.add(new AbstractMap.SimpleEntry("accept", aceptar));

        return result;
    }
    
     /**
      * Returns only the refuse decision of getButtons, using the same queries and rules; getReject
      * reads it.
      */
     public boolean getButtons2(String p_token, Connection conexion, int p_periodo) throws SQLException {
     
        boolean aceptar = false;
        boolean rechazar = false;

        int aceptar_i = getAceptar(p_token, conexion, p_periodo);
        if (aceptar_i > 0 && getAceptarRelacionado(p_token, conexion, p_periodo) == 0) {
            aceptar = true;
        }
        if (aceptar_i > 0) {
            if (getRechazar(p_token, conexion, p_periodo) > 0) {
                rechazar = true;
            }
        } else {
            if (getRechazarSinWFPrincipal(p_token, conexion, p_periodo) == 0) {
                if (getRechazar(p_token, conexion, p_periodo) > 0) {
                    rechazar = true;
                }
            }
        }
       

        return rechazar;
    }

    /**
     * Formats the payable total. getTotal yields '0' when no summary row exists, which
     * priceWithDecimal renders as '.00', giving for example 'Q .00'. A total of 1234.5 renders as
     * 'Q 1,234.50'.
     */
    public objElements getTotalData(String p_token, Connection conexion, int p_periodo, double p_factorMoneda, String p_symbol) throws SQLException {
        objElements result = new objElements();
        String total = getTotal(p_token, conexion, p_periodo, p_factorMoneda);
        result.setText("COMISIÓN A PAGAR");
        result.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(total)));
        return result;
    }

    /**
     * Reads the period's total commission for the token's user from TBCP_RESUMEN_EJECUTIVO and
     * returns it as text rounded to two decimals. A factor of exactly 1.0 reads COMISION_TOTAL
     * times the factor; any other factor reads COMISION_TOTAL_Q unchanged. With several rows, the
     * last one wins.
     */
    public String getTotal(String p_token, Connection conexion, int p_periodo, double p_factorMoneda) throws SQLException {
        String result = "0";

        String query_operations = "";
        // %s on a double prints it as 1.0, which the SQL reads as a numeric literal.
        if (p_factorMoneda == 1.0) {
            query_operations = String.format("SELECT (COMISION_TOTAL * %s) COMISION_TOTAL FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                    + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                    + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                    + "                 INNER JOIN TBCP_USUARIO U\n"
                    + "                  ON UE.IDUSUARIO = U.ID\n"
                    + "                  AND U.TOKEN = '%s'\n"
                    + "                  WHERE VN.ESTADO = 1\n"
                    + "                 AND VN.PERIODO =%s", p_factorMoneda, String.valueOf(p_token).replace("'", "''"), p_periodo);
        } else {
            query_operations = String.format("SELECT (COMISION_TOTAL_Q) COMISION_TOTAL FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                    + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                    + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                    + "                 INNER JOIN TBCP_USUARIO U\n"
                    + "                  ON UE.IDUSUARIO = U.ID\n"
                    + "                  AND U.TOKEN = '%s'\n"
                    + "                  WHERE VN.ESTADO = 1\n"
                    + "                 AND VN.PERIODO =%s", String.valueOf(p_token).replace("'", "''"), p_periodo);
        }

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {
                while (rs_resultado_op.next()) {
                    // A value of 1234.567 becomes '1234.57'. A NULL column reads as 0 through
                    // getDouble and becomes '0.0'.
                    result = Precision.round(rs_resultado_op.getDouble("COMISION_TOTAL"), 2) + "";

                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * Counts the user's workflows for the period that belong to the active REVISION_EJECUTIVO
     * process, are in state INICIADO, and sit at step ACEPTACION_EJECUTIVO. The int period is
     * quoted as text in the SQL.
     */
    public int getAceptar(String p_token, Connection conexion, int p_periodo) throws SQLException {
        int result = 0;
        String query_operations = String.format("SELECT COUNT(1) \"TOTAL\" FROM TBCP_WF_WORKFLOW\n"
                + "WHERE PERIODO = '%s'\n"
                + "AND IDPROPIETARIO = (SELECT ID FROM TBCP_USUARIO WHERE TOKEN ='%s')\n"
                + "AND IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO WHERE NOMBRE = 'REVISION_EJECUTIVO' AND ESTADO = 1)\n"
                + "AND ESTADO = (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE = 'INICIADO')\n"
                + "AND IDPASOACTUAL = (SELECT ID FROM TBCP_WF_PASO WHERE NOMBRE = 'ACEPTACION_EJECUTIVO')", p_periodo, String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    result = rs_resultado_op.getInt("TOTAL");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * Counts the user's REVISION_EJECUTIVO workflows for the period that are INICIADO or
     * FINALIZADO, whatever their step. getButtons allows refusing without an accept stage only
     * when this count is 0.
     */
    public int getRechazarSinWFPrincipal(String p_token, Connection conexion, int p_periodo) throws SQLException {
        int result = 0;
        String query_operations = String.format("SELECT COUNT(1) \"TOTAL\" FROM TBCP_WF_WORKFLOW\n"
                + "WHERE PERIODO = '%s'\n"
                + "AND IDPROPIETARIO = (SELECT ID FROM TBCP_USUARIO WHERE TOKEN ='%s')\n"
                + "AND IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO WHERE NOMBRE = 'REVISION_EJECUTIVO' AND ESTADO = 1)\n"
                + "AND ESTADO in (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE in ('INICIADO','FINALIZADO'))\n", p_periodo, String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    result = rs_resultado_op.getInt("TOTAL");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * Counts the user's workflows for the period whose process is listed in TBCP_WF_DEPENDENCIAS
     * as an active DEPENDENCIA of REVISION_EJECUTIVO and whose current step type is not 3. Any
     * such workflow blocks the accept button.
     */
    public int getAceptarRelacionado(String p_token, Connection conexion, int p_periodo) throws SQLException {
        int result = 0;

        String query_operations = String.format("SELECT COUNT(1) \"TOTAL\" FROM TBCP_WF_WORKFLOW W\n"
                + "INNER JOIN TBCP_WF_PASO PP\n"
                + "ON PP.ID = W.IDPASOACTUAL\n"
                + "WHERE W.PERIODO = '%s'\n"
                + "AND W.IDPROPIETARIO = (SELECT ID FROM TBCP_USUARIO WHERE TOKEN ='%s')\n"
                + "AND W.IDPROCESO IN \n"
                + "	(SELECT WD.IDPROCESORELACIONADO FROM TBCP_WF_DEPENDENCIAS WD\n"
                + "	INNER JOIN TBCP_WF_PROCESO WP\n"
                + "	ON WP.ID = WD.IDPROCESOPRINCIPAL\n"
                + "	AND WD.TIPO = 'DEPENDENCIA'\n"
                + "	AND WP.NOMBRE = 'REVISION_EJECUTIVO'\n"
                + "	AND WD.ESTADO = 1)\n"
                + "AND PP.TIPODEPASO != 3", p_periodo, String.valueOf(p_token).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {
                while (rs_resultado_op.next()) {
                    result = rs_resultado_op.getInt("TOTAL");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * Counts the operations with ESTADO 1 for the period. The count is the same for every user.
     */
    public int getRechazar(String p_token, Connection conexion, int p_periodo) throws SQLException {
        int result = 0;

        String query_operations = String.format("SELECT COUNT(1) \"TOTAL\" FROM TBCP_WF_PERIODO_OPERACION\n"
                + "WHERE PERIODO='%s' AND ESTADO = 1", p_periodo);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {

                while (rs_resultado_op.next()) {
                    result = rs_resultado_op.getInt("TOTAL");
                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        rs_resultado_op.close();

        return result;
    }

    /**
     * Maps operation codes to two-decimal amount strings taken from the user's
     * TBCP_RESUMEN_EJECUTIVO row for the period, plus the partner totals. A factor of 1.0 reads
     * the dollar columns times the factor; any other factor reads the _Q columns. With no summary
     * row the table stays empty, and getIncome and getDiscount then show no line items.
     */
    public Hashtable<Integer, String> getDataRE(String p_token, Connection conexion, int p_periodo, double p_factorMoneda) throws SQLException {
        Hashtable<Integer, String> h = new Hashtable<>();

        String query_operations = "";
        if (p_factorMoneda == 1.0) {
            query_operations = String.format("SELECT (VENTAS_MES * %s) VENTAS_MES, (CLAWBACK * %s) CLAWBACK, \n"
                    + "(RENOVACIONES_F * %s) RENOVACIONES_F, (DESCUENTOS * %s) DESCUENTOS, (COMISIONES_MESES_VN * %s) COMISIONES_MESES_VN, \n"
                    + "(COMISIONES_MESES_RF * %s) COMISIONES_MESES_RF, (AJUSTES * %s) AJUSTES, (R_COMERCIAL * %s) R_COMERCIAL, \n"
                    + "(R_SOPORTE * %s) R_SOPORTE, (COMISION_TOTAL * %s) COMISION_TOTAL, COMENTARIO, (BONO * %s) BONO \n"
                    + "FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                    + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                    + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                    + "                 INNER JOIN TBCP_USUARIO U\n"
                    + "                  ON UE.IDUSUARIO = U.ID\n"
                    + "                  AND U.TOKEN = '%s'\n"
                    + "                  WHERE VN.ESTADO = 1\n"
                    + "                 AND VN.PERIODO =%s", p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, p_factorMoneda, String.valueOf(p_token).replace("'", "''"), p_periodo);
        } else {
            query_operations = String.format("SELECT (VENTAS_MES_Q) VENTAS_MES, (CLAWBACK_Q) CLAWBACK, \n"
                    + "(RENOVACIONES_F_Q) RENOVACIONES_F, (DESCUENTOS_Q) DESCUENTOS, (COMISIONES_MESES_VN_Q) COMISIONES_MESES_VN, \n"
                    + "(COMISIONES_MESES_RF_Q) COMISIONES_MESES_RF, (AJUSTES_Q) AJUSTES, (R_COMERCIAL_Q) R_COMERCIAL, \n"
                    + "(R_SOPORTE_Q) R_SOPORTE, (COMISION_TOTAL_Q) COMISION_TOTAL, COMENTARIO, (BONO_Q) BONO \n"
                    + "FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                    + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                    + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                    + "                 INNER JOIN TBCP_USUARIO U\n"
                    + "                  ON UE.IDUSUARIO = U.ID\n"
                    + "                  AND U.TOKEN = '%s'\n"
                    + "                  WHERE VN.ESTADO = 1\n"
                    + "                 AND VN.PERIODO =%s", String.valueOf(p_token).replace("'", "''"), p_periodo);
        }

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {
                // The partner totals are queried inside this loop, so they are only computed when
                // a summary row exists, once per row.
                while (rs_resultado_op.next()) {

                    // Keys are the operation constants, so getIncome and getDiscount look amounts
                    // up by the same codes they switch on. A value of 1234.567 is stored as
                    // '1234.57'.
                    h.put(VENTAS_NUEVAS, Precision.round(Double.parseDouble(rs_resultado_op.getString("VENTAS_MES")), 2) + "");
                    h.put(RENOVACION_FIJA, Precision.round(Double.parseDouble(rs_resultado_op.getString("RENOVACIONES_F")), 2) + "");
                    h.put(DESCUENTOS, Precision.round(Double.parseDouble(rs_resultado_op.getString("DESCUENTOS")), 2) + "");
                    h.put(CLAWBACK, Precision.round(Double.parseDouble(rs_resultado_op.getString("CLAWBACK")), 2) + "");
                    h.put(PENDIENTES_VN, Precision.round(Double.parseDouble(rs_resultado_op.getString("COMISIONES_MESES_VN")), 2) + "");
                    h.put(PENDIENTES_RF, Precision.round(Double.parseDouble(rs_resultado_op.getString("COMISIONES_MESES_RF")), 2) + "");
                    h.put(COMERCIAL, Precision.round(Double.parseDouble(rs_resultado_op.getString("R_COMERCIAL")), 2) + "");
                    h.put(SOPORTE, Precision.round(Double.parseDouble(rs_resultado_op.getString("R_SOPORTE")), 2) + "");
                    h.put(BONO, Precision.round(Double.parseDouble(rs_resultado_op.getString("BONO")), 2) + "");
                    h.put(AJUSTES, Precision.round(Double.parseDouble(rs_resultado_op.getString("AJUSTES")), 2) + "");

                    // Sums what is payable on active new sales for the period to the partners this
                    // user supervises, meaning TBCP_FM_PARTNER.SUPERVISOR equals the user's
                    // CODIGO_TP. An aggregate without GROUP BY returns one row, and NVL turns an
                    // empty sum into 0.
                    String query = "SELECT NVL(SUM(VN.COMISION_A_PAGAR),0) TOTAL\n"
                            + "FROM TBCP_VENTA_NUEVA VN \n"
                            + "INNER JOIN TBCP_FM_PARTNER PR\n"
                            + "ON VN.CODIGO_TP = PR.CODIGO\n"
                            + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                            + "ON PR.SUPERVISOR = UE.CODIGO_TP\n"
                            + "INNER JOIN TBCP_USUARIO U\n"
                            + "ON U.ID = UE.IDUSUARIO\n"
                            + "AND U.TOKEN =?\n"
                            + "AND VN.ESTADO =1\n"
                            + "AND PR.ESTADO =1\n"
                            + "AND VN.PERIODO =?";
                    List<Map> tks = SQLRunnable.runQuery(query, conexion, p_token, p_periodo);
                    if (tks.size() > 0) {
                        // The currency code is rebuilt from the factor so that getTasa can supply
                        // the rate. A factor of 1.0 means dollars, at rate 1.0; anything else
                        // means quetzales, at the summary's TASA. For example, a sum of 100 at
                        // rate 7.8 is stored as '780.0'.
                        int p_moneda = Dolares;
                        if (p_factorMoneda != 1.0) {
                            p_moneda = Quetzales;
                        }
                        objResultOperation rop = getTasa(p_periodo + "", p_token, conexion, p_moneda);
                        double factorMonedalocal = rop.getTASA();
                        rop.getSYMBOL();
                        double total = factorMonedalocal * Double.parseDouble(tks.get(0).get("TOTAL").toString());
                        h.put(TODOS_PARTNER, Precision.round(total, 2) + "");

                    }
                    
                    // Same as above for pending partner payments: sums COMISION_PAGADA over rows
                    // with ESTADO 5 in TBCP_PEND_PAGO_VENTAS_NUEVAS.
                    String query2 = "SELECT NVL(SUM(VN.COMISION_PAGADA),0) TOTAL\n"
                            + "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS VN \n"
                            + "INNER JOIN TBCP_FM_PARTNER PR\n"
                            + "ON VN.CODIGO_TP = PR.CODIGO\n"
                            + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                            + "ON PR.SUPERVISOR = UE.CODIGO_TP\n"
                            + "INNER JOIN TBCP_USUARIO U\n"
                            + "ON U.ID = UE.IDUSUARIO\n"
                            + "AND U.TOKEN =?\n"
                            + "AND VN.ESTADO =5\n"
                            + "AND PR.ESTADO =1\n"
                            + "AND VN.PERIODO =?";
                    List<Map> tks2 = SQLRunnable.runQuery(query2, conexion, p_token, p_periodo);
                    if (tks2.size() > 0) {
                        int p_moneda = Dolares;
                        if (p_factorMoneda != 1.0) {
                            p_moneda = Quetzales;
                        }
                        objResultOperation rop = getTasa(p_periodo + "", p_token, conexion, p_moneda);
                        double factorMonedalocal = rop.getTASA();
                        rop.getSYMBOL();
                        double total = factorMonedalocal * Double.parseDouble(tks2.get(0).get("TOTAL").toString());
                        h.put(PEND_TODOS_PARTNER, Precision.round(total, 2) + "");

                    }

                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return h;
    }

    /**
     * Returns the title-case Spanish month name from a YYYYMM string, reading the characters from
     * index 4 on, or 'Not Found' for a month outside 1-12. A string shorter than five characters
     * throws.
     */
    public String getMonth(String s_periodo) {
        int mes = Integer.parseInt(s_periodo.substring(4, (s_periodo.length())));
        switch (mes) {
            case 1:
                return "Enero";
            case 2:
                return "Febrero";
            case 3:
                return "Marzo";
            case 4:
                return "Abril";
            case 5:
                return "Mayo";
            case 6:
                return "Junio";
            case 7:
                return "Julio";
            case 8:
                return "Agosto";
            case 9:
                return "Septiembre";
            case 10:
                return "Octubre";
            case 11:
                return "Noviembre";
            case 12:
                return "Diciembre";
            default:
                return "Not Found";
        }
    }

    /**
     * Returns the ID from the first row for the token, which is bound as a parameter, or 0 when no
     * user matches. getUser and getUserId keep the last row instead.
     */
    public int obtenerId(String p_token, Connection conexion) throws SQLException {
        String query = "SELECT ID, TOKEN, USERNAME, FTRANSACCION FROM TBCP_USUARIO WHERE TOKEN = ? ";
        List<Map> tks = SQLRunnable.runQuery(query, conexion, p_token);

        if (tks.size() > 0) {
            return Integer.parseInt(tks.get(0).get("ID").toString());
        }
        return 0;
    }

    /**
     * Loads the user's extra profile. The fields stay at objUsuario's defaults when the id has no
     * TBCP_USUARIO_EXTRA row, as with id 0 from obtenerId.
     */
    public objUsuario getUserData(int p_userId, Connection conexion) throws SQLException {

        String query = String.format("SELECT E.CODIGO_TP, E.NOMBRE, E.SEGMENTO, U.USERNAME, E.TELEFONO, E.IDCOORDINADOR\n"
                + "FROM  TBCP_USUARIO U\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA E\n"
                + "ON U.ID = E.IDUSUARIO\n"
                + "WHERE U.ID = %d", p_userId);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        objUsuario objU = new objUsuario();
        ResultSet rs_resultado = resultTable.getRs();
        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    objU.setCODIGO_TP(rs_resultado.getString("CODIGO_TP"));
                    objU.setNOMBRE(rs_resultado.getString("NOMBRE"));
                    objU.setSEGMENTO(rs_resultado.getString("SEGMENTO"));
                    objU.setTELEFONO(rs_resultado.getString("TELEFONO"));
                    objU.setUSERNAME(rs_resultado.getString("USERNAME"));
                    objU.setIDCOORDINADOR(rs_resultado.getInt("IDCOORDINADOR"));
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return objU;
    }

    /**
     * Builds the detail view of one workflow: its timeline, header table, buttons for the token's
     * user, and the workflow's period and id. The period and id are read last and stay unset if
     * the workflow id matches no row.
     */
    public objDetailProcess getDetailProcess(String token, int p_workflowId, String p_period, Connection conexion) throws SQLException {
        objDetailProcess result = new objDetailProcess();
        ArrayList<objTimeline> timelines = getTimeline(p_workflowId, conexion);
        objTableData tableData = getTableData(p_workflowId, conexion);
        ArrayList<AbstractMap.SimpleEntry<String, Boolean>> Buttons = getButtonsProcces(p_workflowId, conexion, token);

        //Obj Response
        result.setButtons(Buttons);
        result.setObjtData(tableData);
        result.setTimelines(timelines);

        // %d keeps the workflow id numeric. The last returned row sets the period and id, both as
        // strings.
        String query = String.format("SELECT WP.NOMBRE, W.PERIODO, W.ID \n"
                + "FROM TBCP_WF_WORKFLOW W\n"
                + "INNER JOIN TBCP_WF_PROCESO WP\n"
                + "ON W.IDPROCESO = WP.ID\n"
                + "WHERE W.ID = %d", p_workflowId);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        ResultSet rs_resultado = resultTable.getRs();
        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {

                    result.setPeriod(rs_resultado.getString("PERIODO"));
                    result.setWorkflow(rs_resultado.getString("ID"));
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return result;
    }

    /**
     * Computes nine flags for a workflow's detail view, output in this order: reapertura, refuse,
     * accept, filtrado, completo, gerente, director, coordinador, aceptarTodos. Accept and refuse
     * depend on whether the current step defines an acceptance or rejection step. The five role
     * flags come from TBCP_WF_REPORTES rows that match the user's roles at that step.
     */
    public ArrayList<AbstractMap.SimpleEntry<String, Boolean>> getButtonsProcces(int p_workflowId, Connection conexion, String p_token) throws SQLException {
        ArrayList<AbstractMap.SimpleEntry<String, Boolean>> result = new ArrayList<>();
        boolean aceptar = false;
        boolean aceptarTodos = false;
        boolean rechazar = false;
        boolean filtrado = false;
        boolean completo = false;

        boolean coordinador = false;
        boolean gerente = false;
        boolean director = false;
        boolean reapertura = false;
        String pasoNombre = "";

        // COALESCE turns a missing PASOACEPTACION or PASORECHAZO into 0, so a step without one
        // yields false rather than a parse failure.
        String query = String.format("SELECT COALESCE(WP.PASOACEPTACION,0) \"ACEPTACION\", COALESCE(WP.PASORECHAZO,0) \"RECHAZO\", WP.NOMBRE  \n"
                + "FROM TBCP_WF_PASO WP\n"
                + "INNER JOIN TBCP_WF_WORKFLOW W\n"
                + "ON W.IDPASOACTUAL = WP.ID\n"
                + "WHERE W.ID = %d", p_workflowId);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        ResultSet rs_resultado = resultTable.getRs();
        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    // pasoNombre is kept for the analyst check further down, so this query must
                    // run before that one.
                    pasoNombre = rs_resultado.getString("NOMBRE");
                    int aceptar_i = Integer.parseInt(rs_resultado.getString("ACEPTACION"));
                    if (aceptar_i > 0) {
                        aceptar = true;
                    }
                    int rechazar_i = Integer.parseInt(rs_resultado.getString("RECHAZO"));
                    if (rechazar_i > 0) {
                        rechazar = true;
                    }
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        String query2 = String.format("SELECT REP.FILTRADO, REP.COMPLETO, REP.GERENTE, REP.COORDINADOR, REP.DIRECTOR FROM TBCP_USUARIO_ROL UR\n"
                + "INNER JOIN TBCP_USUARIO UU\n"
                + "ON UR.IDUSUARIO = UU.ID\n"
                + "AND UU.TOKEN = '%s'\n"
                + "INNER JOIN TBCP_WF_REPORTES REP\n"
                + "ON REP.IDROL = UR.IDROL\n"
                + "INNER JOIN TBCP_WF_WORKFLOW WL\n"
                + "ON WL.IDPASOACTUAL = REP.IDPASO\n"
                + "AND WL.ID = %s"
                + "AND REP.ESTADO =1", String.valueOf(p_token).replace("'", "''"), p_workflowId);
        viewTableObj objVT2 = new viewTableObj();
        ResultadoSelect resultTable2 = objVT2.viewTableObjSet(conexion, query2);
        ResultSet rs_resultado2 = resultTable2.getRs();
        if (rs_resultado2 != null) {
            try {
                // Flags accumulate across rows: a user with two roles gets a flag if either role's
                // row has it above 0.
                while (rs_resultado2.next()) {
                    int filtrado_i = Integer.parseInt(rs_resultado2.getString("FILTRADO"));
                    if (filtrado_i > 0) {
                        filtrado = true;
                    }
                    int completo_i = Integer.parseInt(rs_resultado2.getString("COMPLETO"));
                    if (completo_i > 0) {
                        completo = true;
                    }
                    int gerente_i = Integer.parseInt(rs_resultado2.getString("GERENTE"));
                    if (gerente_i > 0) {
                        gerente = true;
                    }
                    int coordinador_i = Integer.parseInt(rs_resultado2.getString("COORDINADOR"));
                    if (coordinador_i > 0) {
                        coordinador = true;
                    }
                    int director_i = Integer.parseInt(rs_resultado2.getString("DIRECTOR"));
                    if (director_i > 0) {
                        director = true;
                    }
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        String query_admin = String.format("SELECT UR.IDUSUARIO FROM TBCP_USUARIO_ROL UR\n"
                + "INNER JOIN TBCP_ROL R\n"
                + "ON R.ID = UR.IDROL\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UR.IDUSUARIO = U.ID\n"
                + "WHERE R.NOMBRE = 'ADMINISTRADOR'\n"
                + "AND U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));
        viewTableObj objVT3 = new viewTableObj();
        ResultadoSelect resultTable3 = objVT3.viewTableObjSet(conexion, query_admin);
        ResultSet rs_resultado3 = resultTable3.getRs();
        if (rs_resultado3 != null) {
            try {
                // Holding the ADMINISTRADOR role is enough to offer reopening, whatever the
                // current step.
                while (rs_resultado3.next()) {
                    reapertura = true;
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        String query_admin2 = String.format("SELECT UR.IDUSUARIO FROM TBCP_USUARIO_ROL UR\n"
                + "INNER JOIN TBCP_ROL R\n"
                + "ON R.ID = UR.IDROL\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UR.IDUSUARIO = U.ID\n"
                + "WHERE R.NOMBRE = 'ANALISTA COMISIONES'\n"
                + "AND U.TOKEN ='%s'", String.valueOf(p_token).replace("'", "''"));
        viewTableObj objVT32 = new viewTableObj();
        ResultadoSelect resultTable32 = objVT32.viewTableObjSet(conexion, query_admin2);
        ResultSet rs_resultado32 = resultTable32.getRs();
        if (rs_resultado32 != null) {
            try {
                while (rs_resultado32.next()) {
                    // Bulk accept is offered only to holders of ANALISTA COMISIONES while the
                    // workflow sits at REVISION_ANALISTA, compared case-insensitively. That is the
                    // same step whose workflows acceptTodos moves.
                    if (pasoNombre.equalsIgnoreCase("REVISION_ANALISTA")) {
                        aceptarTodos = true;
                    }
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        result.add(new AbstractMap.SimpleEntry("reapertura", reapertura));

        result.add(new AbstractMap.SimpleEntry("refuse", rechazar));
        result.add(new AbstractMap.SimpleEntry("accept", aceptar));

        result.add(new AbstractMap.SimpleEntry("filtrado", filtrado));
        result.add(new AbstractMap.SimpleEntry("completo", completo));

        result.add(new AbstractMap.SimpleEntry("gerente", gerente));
        result.add(new AbstractMap.SimpleEntry("director", director));
        result.add(new AbstractMap.SimpleEntry("coordinador", coordinador));

        result.add(new AbstractMap.SimpleEntry("aceptarTodos", aceptarTodos));

        return result;
    }

    /**
     * Builds the header table of a workflow, with four elements per row: the owner's name, CODIGO
     * TP, segment, and the coordinator's name. Because the coordinator is joined with an inner
     * join, an owner whose coordinator has no TBCP_USUARIO_EXTRA row produces no elements at all.
     */
    public objTableData getTableData(int p_workflowId, Connection conexion) throws SQLException {
        objTableData tableData = new objTableData();

        tableData.setTitle("Datos de proceso");
        String query = String.format("SELECT UE.NOMBRE, UE.SEGMENTO, UE.CODIGO_TP, UE2.NOMBRE \"JEFE\"\n"
                + "FROM TBCP_WF_WORKFLOW W\n"
                + "INNER JOIN TBCP_WF_PROCESO WP\n"
                + "ON W.IDPROCESO = WP.ID\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "ON UE.IDUSUARIO = W.IDPROPIETARIO\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE2\n"
                + "ON UE2.IDUSUARIO = UE.IDCOORDINADOR\n"
                + "WHERE W.ID = %d", p_workflowId);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        ArrayList<objElements> elements = new ArrayList<>();
        ResultSet rs_resultado = resultTable.getRs();

        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    objElements objU = new objElements();
                    objU.setQuantity(rs_resultado.getString("NOMBRE"));
                    objU.setText("USUARIO");
                    elements.add(objU);

                    objU = new objElements();
                    objU.setQuantity(rs_resultado.getString("CODIGO_TP"));
                    objU.setText("CODIGO TP");
                    elements.add(objU);

                    objU = new objElements();
                    objU.setQuantity(rs_resultado.getString("SEGMENTO"));
                    objU.setText("SEGMENTO");
                    elements.add(objU);

                    objU = new objElements();
                    objU.setQuantity(rs_resultado.getString("JEFE"));
                    objU.setText("JEFE INMEDIATO");
                    elements.add(objU);

                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        tableData.setElements(elements);
        return tableData;
    }

    /**
     * Returns the log entries of a workflow in insertion order (log ID ascending), each with user
     * name, step, date, comment and state name. The inner joins drop entries whose user, step or
     * state has no matching row.
     */
    public ArrayList<objTimeline> getTimeline(int p_workflowId, Connection conexion) throws SQLException {
        ArrayList<objTimeline> timelines = new ArrayList<>();

        String query = String.format("SELECT UE.NOMBRE \"USUARIO\", P.NOMBRE \"PASO\", WL.FECHA, WL.COMENTARIO, EE.NOMBRE \"ESTADO\"\n"
                + "                FROM TBCP_WF_WORKFLOW_LOG WL\n"
                + "                INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "                ON WL.IDUSUARIO = UE.IDUSUARIO\n"
                + "                INNER JOIN TBCP_WF_PASO P\n"
                + "                ON WL.IDPASO = P.ID\n"
                + "                INNER JOIN TBCP_WF_ESTADO EE\n"
                + "                ON WL.IDESTADO = EE.ID\n"
                + "                WHERE WL.IDWORKFLOW = %d ORDER BY WL.ID ASC", p_workflowId);

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        ResultSet rs_resultado = resultTable.getRs();
        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    objTimeline objU = new objTimeline();
                    objU.setComment(rs_resultado.getString("COMENTARIO"));
                    objU.setDate(rs_resultado.getString("FECHA"));
                    objU.setStage(rs_resultado.getString("PASO"));
                    objU.setUser(rs_resultado.getString("USUARIO"));
                    objU.setResult(rs_resultado.getString("ESTADO"));
                    timelines.add(objU);
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return timelines;
    }

    /**
     * Sums the user's active new-sale commissions for the period, matching codes after TRIM on
     * both sides. With no matching rows SUM yields NULL, which getDouble reads as 0.
     */
    public objResultOperation getVentaNuevaOperation(String p_period, String p_token, Connection conexion) throws SQLException {

        String query = String.format("SELECT SUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION) COMISION, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE \n"
                + "FROM TBCP_VENTA_NUEVA VN\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "ON TRIM(UE.CODIGO_TP) = TRIM(VN.CODIGO_TP)\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UE.IDUSUARIO = U.ID\n"
                + "WHERE U.TOKEN = '%s'\n"
                + "AND PERIODO = '%s'\n"
                + "AND VN.ESTADO=1", String.valueOf(p_token).replace("'", "''"), String.valueOf(p_period).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        objResultOperation objO = new objResultOperation();
        ResultSet rs_resultado = resultTable.getRs();

        if (rs_resultado != null) {
            try {
                // Only the last row's sums are kept; the aggregate returns a single row.
                while (rs_resultado.next()) {
                    objO.setCOMISION(rs_resultado.getDouble("COMISION"));
                    objO.setCOMISION_A_PAGAR(rs_resultado.getDouble("COMISION_A_PAGAR"));
                    objO.setCOMISION_PENDIENTE(rs_resultado.getDouble("COMISION_PENDIENTE"));
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        rs_resultado.close();
        return objO;
    }
    /**
     * Same sums as getVentaNuevaOperation, each multiplied by factor.
     */
    public objResultOperation getVentaNuevaOperation2(String p_period, String p_token, Connection conexion,double factor) throws SQLException {

        String query = String.format("SELECT SUM(VN.COMISION_A_PAGAR) COMISION_A_PAGAR, SUM(VN.COMISION) COMISION, SUM(VN.COMISION_PENDIENTE) COMISION_PENDIENTE \n"
                + "FROM TBCP_VENTA_NUEVA VN\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "ON TRIM(UE.CODIGO_TP) = TRIM(VN.CODIGO_TP)\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UE.IDUSUARIO = U.ID\n"
                + "WHERE U.TOKEN = '%s'\n"
                + "AND PERIODO = '%s'\n"
                + "AND VN.ESTADO=1", String.valueOf(p_token).replace("'", "''"), String.valueOf(p_period).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        objResultOperation objO = new objResultOperation();
        ResultSet rs_resultado = resultTable.getRs();

        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    // COMISION 150.0 with factor 7.8 gives 1170.0; rounding to two decimals
                    // happens later, in getElemts.
                    objO.setCOMISION(rs_resultado.getDouble("COMISION")*factor);
                    objO.setCOMISION_A_PAGAR(rs_resultado.getDouble("COMISION_A_PAGAR")*factor);
                    objO.setCOMISION_PENDIENTE(rs_resultado.getDouble("COMISION_PENDIENTE")*factor);
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        rs_resultado.close();
        return objO;
    }

    /**
     * Reads the KPI, target, sales fulfilment and multiplier for the user and period. With several
     * rows the last one wins; with none, the object keeps its defaults.
     */
    public objResultOperation getIndicadores(String p_period, String p_token, Connection conexion) throws SQLException {

        String query = String.format("SELECT I.CUMPLIMIENTO_VENTA, I.FACTOR_MULTIPLICADOR, I.KPI, I.META FROM TBCP_INDICADORES I\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "ON TRIM(UE.CODIGO_TP) = TRIM(I.CODIGO_TP)\n"
                + "INNER JOIN TBCP_USUARIO U\n"
                + "ON UE.IDUSUARIO = U.ID\n"
                + "WHERE U.TOKEN = '%s'\n"
                + "AND PERIODO = '%s'\n"
                + "AND I.ESTADO=1", String.valueOf(p_token).replace("'", "''"), String.valueOf(p_period).replace("'", "''"));

        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable = objVT.viewTableObjSet(conexion, query);
        objResultOperation objO = new objResultOperation();
        ResultSet rs_resultado = resultTable.getRs();

        if (rs_resultado != null) {
            try {
                while (rs_resultado.next()) {
                    objO.setKPI(rs_resultado.getDouble("KPI"));
                    objO.setMETA(rs_resultado.getDouble("META"));
                    objO.setCUMPLIMIENTO_VENTA(rs_resultado.getDouble("CUMPLIMIENTO_VENTA"));
                    objO.setFACTOR_MULTIPLICADOR(rs_resultado.getDouble("FACTOR_MULTIPLICADOR"));
                }
            } catch (SQLException ex) {
                Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        rs_resultado.close();
        return objO;
    }

    /**
     * Returns rate, symbol and type for a currency code. Dollars (code 2) short-circuit to rate
     * 1.0 and '$ ' without touching the database. Any other code gets type 2, 'Q ', and the rate
     * and comment from the user's active TBCP_RESUMEN_EJECUTIVO row for the period. The rate is 1
     * if there is no row, 0 if TASA is NULL, and the last row's value if there are several.
     */
    public objResultOperation getTasa(String p_period, String p_token, Connection conexion, int p_moneda) throws SQLException {

        objResultOperation objO = new objResultOperation();
        if (p_moneda == Dolares) {
            objO.setTipo(1);
            objO.setTASA(1.0);
            objO.setSYMBOL("$ ");
            return objO;
        }

        // Defaults are set before the query, so a missing summary row still yields rate 1 and 'Q
        // '.
        objO.setTipo(2);
        objO.setSYMBOL("Q ");
        objO.setTASA(1);

        String query = String.format("SELECT TASA, COMENTARIO FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                + "                 INNER JOIN TBCP_USUARIO U\n"
                + "                  ON UE.IDUSUARIO = U.ID\n"
                + "                  AND U.TOKEN = '%s'\n"
                + "                  WHERE VN.ESTADO = 1\n"
                + "                 AND VN.PERIODO =?", String.valueOf(p_token).replace("'", "''"));
        // The token is first formatted in with its quotes doubled, then replaced by a ?
        // placeholder, so that both token and period end up bound. The replace only matches if its
        // search text is built exactly as in the format call above. Binding order is token, then
        // period.
        query = query.replace("U.TOKEN = '" + String.valueOf(p_token).replace("'", "''") + "'", "U.TOKEN = ?");

        objO.setSYMBOL("Q ");
        objO.setTASA(1);
        try {
            List<Map> rows = SQLRunnable.runQuery(query, conexion, p_token, p_period);

            if (rows != null) {
                for (Map row : rows) {
                    Object tasa = row.get("TASA");
                    // A NULL TASA becomes 0, and that 0 then multiplies every amount derived from
                    // it, such as the partner totals in getDataRE.
                    objO.setTASA(tasa == null ? 0 : Double.parseDouble(tasa.toString()));
                    Object comentario = row.get("COMENTARIO");
                    objO.setComentario(comentario == null ? null : comentario.toString());
                    objO.setSYMBOL("Q ");
                }
            }
        } catch (SQLException ex) {
            // A failure here is logged and then rethrown, so callers such as getOperations receive
            // the SQLException.
            Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        return objO;
    }

    /**
     * Overload that returns the labelled income total (TOTAL_INCOME) or discount total
     * (TOTAL_DISCOUNT). A dollar factor of 1.0 reads INGRESOS or EGRESOS times the factor; any
     * other factor reads the _Q column. text holds the column name that the loop reads.
     */
    public objElements getTotal(int ttotal, String p_token, int p_period, Connection conexion, double p_factorMoneda, String p_symbol) throws SQLException {

        objElements result = new objElements();

        String query_operations = "";
        String text = "";
        if (ttotal == TOTAL_INCOME) {
            result.setText("TOTAL INGRESOS (+)");
            if (p_factorMoneda == 1.0) {
                query_operations = String.format("SELECT (INGRESOS * %s) INGRESOS FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                        + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                        + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                        + "                 INNER JOIN TBCP_USUARIO U\n"
                        + "                  ON UE.IDUSUARIO = U.ID\n"
                        + "                  AND U.TOKEN = '%s'\n"
                        + "                  WHERE VN.ESTADO = 1\n"
                        + "                 AND VN.PERIODO =%s", p_factorMoneda, String.valueOf(p_token).replace("'", "''"), p_period);
            } else {
                query_operations = String.format("SELECT (INGRESOS_Q) INGRESOS FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                        + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                        + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                        + "                 INNER JOIN TBCP_USUARIO U\n"
                        + "                  ON UE.IDUSUARIO = U.ID\n"
                        + "                  AND U.TOKEN = '%s'\n"
                        + "                  WHERE VN.ESTADO = 1\n"
                        + "                 AND VN.PERIODO =%s", String.valueOf(p_token).replace("'", "''"), p_period);
            }
            text = "INGRESOS";

        } else if (ttotal == TOTAL_DISCOUNT) {
            result.setText("TOTAL DESCUENTOS (-)");

            if (p_factorMoneda == 1.0) {
                query_operations = String.format("SELECT (EGRESOS * %s) EGRESOS FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                        + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                        + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                        + "                 INNER JOIN TBCP_USUARIO U\n"
                        + "                  ON UE.IDUSUARIO = U.ID\n"
                        + "                  AND U.TOKEN = '%s'\n"
                        + "                  WHERE VN.ESTADO = 1\n"
                        + "                 AND VN.PERIODO =%s", p_factorMoneda, String.valueOf(p_token).replace("'", "''"), p_period);
            } else {
                query_operations = String.format("SELECT (EGRESOS_Q) EGRESOS FROM TBCP_RESUMEN_EJECUTIVO VN\n"
                        + "INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                        + "                 ON UE.CODIGO_TP = VN.CODIGO_TP\n"
                        + "                 INNER JOIN TBCP_USUARIO U\n"
                        + "                  ON UE.IDUSUARIO = U.ID\n"
                        + "                  AND U.TOKEN = '%s'\n"
                        + "                  WHERE VN.ESTADO = 1\n"
                        + "                 AND VN.PERIODO =%s", String.valueOf(p_token).replace("'", "''"), p_period);
            }
            text = "EGRESOS";
        }
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {
                while (rs_resultado_op.next()) {
                    // Zero is written as '0.00' explicitly because priceWithDecimal would render
                    // it as '.00'. Non-zero values are rounded to two decimals first, so 1234.567
                    // gives 'Q 1,234.57'.
                    if (rs_resultado_op.getDouble(text) == 0) {
                        result.setQuantity(p_symbol + "0.00");
                    } else {
                        result.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(Precision.round(rs_resultado_op.getDouble(text), 2) + "")));
                    }

                }
            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        rs_resultado_op.close();

        return result;
    }

    /**
     * Formats with comma grouping and exactly two decimals. The pattern has no required integer
     * digit, so values below 1 lose the leading zero: 0.5 gives '.50'. DecimalFormat rounds
     * HALF_EVEN by default and uses the default locale's symbols.
     */
    public static String priceWithDecimal(Double price) {
        DecimalFormat formatter = new DecimalFormat("###,###,###.00");
        return formatter.format(price);
    }

    /**
     * Turns the summary map into income line items, keeping only amounts above 0. Each item
     * carries its operation code as its id along with the button flag. The total comes from
     * getTotal's INGRESOS column, not from summing the items.
     */
    public objC01 getIncome(ArrayList<Integer> listOperations, String p_token, int p_period, Connection conexion, double p_factorMoneda, String p_symbol) throws SQLException {
        objC01 result = new objC01();
        objElements total = getTotal(TOTAL_INCOME, p_token, p_period, conexion, p_factorMoneda, p_symbol);
        ArrayList<objElements> elements = new ArrayList<>();

        Hashtable<Integer, String> h = getDataRE(p_token, conexion, p_period, p_factorMoneda);
        // Iterates the caller's list, so the display order follows getOperacionesCalculadas. Codes
        // not handled here, such as CLAWBACK, fall through to default.
        for (Integer obEl : listOperations) {
            objElements objElement = new objElements();
            objElement.setShowButton(Boolean.TRUE);
            switch (obEl) {
                case VENTAS_NUEVAS:
                    // The containsKey or null checks skip codes missing from the map, which
                    // happens when no summary row exists. Each amount is parsed and formatted
                    // again, so '1234.5' becomes 'Q 1,234.50'.
                    if (h.containsKey(VENTAS_NUEVAS) && Double.parseDouble(h.get(VENTAS_NUEVAS)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(VENTAS_NUEVAS))));
                        objElement.setText("Ventas Nuevas");
                        objElement.setId(VENTAS_NUEVAS);
                        elements.add(objElement);
                    }
                    break;
                case RENOVACION_FIJA:
                    if (h.get(RENOVACION_FIJA) != null && Double.parseDouble(h.get(RENOVACION_FIJA)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(RENOVACION_FIJA))));
                        objElement.setText("Renovaciones Fijas");
                        objElement.setId(RENOVACION_FIJA);
                        elements.add(objElement);
                    }
                    break;

                case PENDIENTES_VN:
                    if (h.get(PENDIENTES_VN) != null && Double.parseDouble(h.get(PENDIENTES_VN)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(PENDIENTES_VN))));
                        objElement.setText("Pendientes meses anteriores");
                        objElement.setId(PENDIENTES_VN);
                        elements.add(objElement);
                    }
                    break;

                case PENDIENTES_RF:
                    if (h.get(PENDIENTES_RF) != null && Double.parseDouble(h.get(PENDIENTES_RF)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(PENDIENTES_RF))));
                        objElement.setText("Pendientes meses anteriores (Renovaciones Fijas)");
                        objElement.setId(PENDIENTES_RF);
                        elements.add(objElement);
                    }
                    break;
                case AJUSTES:
                    if (h.get(AJUSTES) != null && Double.parseDouble(h.get(AJUSTES)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(AJUSTES))));
                        objElement.setText("Ajustes");
                        objElement.setId(AJUSTES);
                        elements.add(objElement);
                    }
                    break;
                case COMERCIAL:
                    if (h.get(COMERCIAL) != null && Double.parseDouble(h.get(COMERCIAL)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(COMERCIAL))));
                        objElement.setText("Renovaciones Móviles (Comercial)");
                        objElement.setId(COMERCIAL);
                        elements.add(objElement);
                    }
                    break;
                case SOPORTE:
                    if (h.get(SOPORTE) != null && Double.parseDouble(h.get(SOPORTE)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(SOPORTE))));
                        objElement.setText("Renovaciones Móviles (Soporte)");
                        objElement.setId(SOPORTE);
                        elements.add(objElement);
                    }
                    break;
                case BONO:
                    if (h.get(BONO) != null && Double.parseDouble(h.get(BONO)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(BONO))));
                        objElement.setText("Bono");
                        objElement.setId(BONO);
                        objElement.setShowButton(Boolean.TRUE);
                        elements.add(objElement);
                    }
                    break;
                case TODOS_PARTNER:
                    if (h.containsKey(TODOS_PARTNER) && Double.parseDouble(h.get(TODOS_PARTNER)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(TODOS_PARTNER))));
                        objElement.setText("PARTNER");
                        objElement.setId(TODOS_PARTNER);
                        objElement.setShowButton(Boolean.TRUE);
                        elements.add(objElement);
                    }
                    break;
                case PEND_TODOS_PARTNER:
                    if (h.containsKey(PEND_TODOS_PARTNER) && Double.parseDouble(h.get(PEND_TODOS_PARTNER)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(PEND_TODOS_PARTNER))));
                        objElement.setText("PARTNER PENDIENTES DE PAGO");
                        objElement.setId(PEND_TODOS_PARTNER);
                        objElement.setShowButton(Boolean.TRUE);
                        elements.add(objElement);
                    }
                    break;
                default:
                    break;
            }
        }

        result.setElements(elements);
        result.setTotal(total);
        return result;
    }

    /**
     * Discount counterpart of getIncome. Only CLAWBACK and DESCUENTOS produce items, other codes
     * in the list fall to default, and the total comes from the EGRESOS column.
     */
    public objC01 getDiscount(ArrayList<Integer> listOperations, String p_token, int p_period, Connection conexion, double p_factorMoneda, String p_symbol) throws SQLException {
        objC01 result = new objC01();
        ArrayList<objElements> elements = new ArrayList<>();
        objElements total = getTotal(TOTAL_DISCOUNT, p_token, p_period, conexion, p_factorMoneda, p_symbol);

        Hashtable<Integer, String> h = getDataRE(p_token, conexion, p_period, p_factorMoneda);

        // Discount items get the button flag only when they are added, inside each case.
        for (Integer obEl : listOperations) {
            objElements objElement = new objElements();
            switch (obEl) {
                case CLAWBACK:
                    if (h.containsKey(CLAWBACK) && Double.parseDouble(h.get(CLAWBACK)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(CLAWBACK))));
                        objElement.setText("Clawback");
                        objElement.setId(CLAWBACK);
                        objElement.setShowButton(Boolean.TRUE);
                        elements.add(objElement);
                    }
                    break;

                case DESCUENTOS:
                    if (h.containsKey(DESCUENTOS) && Double.parseDouble(h.get(DESCUENTOS)) > 0) {
                        objElement.setQuantity(p_symbol + priceWithDecimal(Double.parseDouble(h.get(DESCUENTOS))));
                        objElement.setText("Descuentos");
                        objElement.setId(DESCUENTOS);
                        objElement.setShowButton(Boolean.TRUE);
                        elements.add(objElement);
                    }
                    break;
                default:
                    break;
            }
        }
        result.setElements(elements);
        result.setTotal(total);
        return result;
    }

    /**
     * Returns the same twelve codes for every period; the period argument does not filter them.
     * Their order sets the order of the income and discount items.
     */
    public ArrayList<Integer> getOperacionesCalculadas(int p_period) throws SQLException {
        ArrayList<Integer> operatios = new ArrayList<>();
        operatios.add(VENTAS_NUEVAS);
        operatios.add(RENOVACION_FIJA);
        operatios.add(PENDIENTES_VN);
        operatios.add(PENDIENTES_RF);
        operatios.add(AJUSTES);
        operatios.add(COMERCIAL);
        operatios.add(SOPORTE);
        operatios.add(CLAWBACK);
        operatios.add(DESCUENTOS);
        operatios.add(BONO);
        operatios.add(TODOS_PARTNER);
        operatios.add(PEND_TODOS_PARTNER);
        return operatios;
    }

    /**
     * Operation codes shared by getElemts, getReject, getDataRE, getIncome and getDiscount. As
     * final int fields initialised with literals they are constant variables, which is what lets
     * them serve as case labels; giving one a non-constant initialiser would stop those switches
     * compiling.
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
    /**
     * The partner codes 70 and 71 sit apart from 1-10. getReject maps them to TBCP_VENTA_NUEVA and
     * TBCP_PEND_PAGO_VENTAS_NUEVAS.
     */
    private final int TODOS_PARTNER = 70;
    private final int PEND_TODOS_PARTNER = 71;
    /**
     * Selectors for the getTotal overload. Their values overlap the operation codes but are
     * compared only in that method.
     */
    private final int TOTAL_INCOME = 1;
    private final int TOTAL_DISCOUNT = 2;
    private final int TASA = 3;

    /**
     * Currency codes compared with p_moneda. getTasa treats 2 as dollars and every other value,
     * including 1, as quetzales.
     */
    private final int Quetzales = 1;
    private final int Dolares = 2;
}

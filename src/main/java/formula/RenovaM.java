/*
 * Recomputes renewal commissions for one period and writes them back row by row. procesar opens
 * two connections, clears earlier values through a date-based update, then reads the period's rows
 * and stores each row's upgrade, renewal amount, contract status and commercial and support
 * commissions. Configuration, exchange rate, upgrade lookups and the main row set use conn2, while
 * the row updates and procesador calls use conn, which is reopened every 500 rows. Errors land in
 * restultCode, mensaje and descripcion, and a nonzero restultCode makes limpiarDatos and getData
 * skip their work. Callers read the outcome through the getters after procesar returns.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.TasaDeCambio;
import utils.dates;
import utils.nodoVentaKpi;
import utils.validaciones;

public class RenovaM {

    private Connection conn;
    private Connection conn2;
    /**
     * Period number, turned into a string with periodo + "" when passed to the query builders and
     * procesador.
     */
    private int periodo;
    private ResultSet rs_ventaNueva;
    /**
     * Zero means no error so far; setError sets 1 and validarDatos copies a query's own code.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier passed to Operaciones.ActualizaEstadoArchivo once processing ends.
     */
    private long archi = 0;

    /**
     * Key handed to TasaDeCambio.getValor to choose the exchange rate.
     */
    private String format;

    /**
     * Parsed month and year for the cleanup date; both stay 0 if the constructor fails to parse
     * them.
     */
    private int mesp = 0;
    private int aniop = 0;

    /**
     * A non-numeric mes or anio records error code 1, so procesar later skips cleanup and data
     * reading but still updates the status for archi and closes its connections.
     */
    public RenovaM(int periodo, String p_user, long p_archi, String p_format, String mes, String anio) {
        this.format = p_format;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
        try {
            mesp = Integer.parseInt(mes);
            aniop = Integer.parseInt(anio);
        } catch (Exception e) {
            setError(1, "ERROR", e.toString());
        }

    }

    /**
     * Cleanup must run before getData so the clearing update does not wipe values that getData
     * writes. The finally block closes whichever connection conn holds at the end, which may be a
     * replacement opened inside getData.
     */
    public void procesar() throws SQLException {

        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        try {
            limpiarDatos();
            getData();

            Operaciones conf = new Operaciones(conn);
            conf.ActualizaEstadoArchivo(archi);
        } finally {
            conn.close();
            conn2.close();
            conexion.ConnectionClose();
            conexion2.ConnectionClose();
        }
    }

    /**
     * Executes the update built from Fecha and periodo on conn, so it needs the connection that
     * procesar opens. A failure is recorded rather than thrown, and the statement is closed either
     * way.
     */
    public void limpiarMeses(String Fecha) {

        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaDatos(conn, Fecha, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            try {
                stmt.close();
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Reads CANTIDADMESES as a month count; if it is missing or not numeric the count stays 0.
     * dates.getDate then turns month, year and count into the date passed to limpiarMeses.
     */
    private void limpiarDatos() {
        if (restultCode != 0) {
            return;
        }

        Configuracion conf = new Configuracion(conn2);
        int TC = 0;

        try {
            TC = Integer.parseInt(conf.getValor("CANTIDADMESES"));
        } catch (Exception e) {
        }
        dates udates = new dates();
        String fecha = udates.getDate(mesp, aniop, TC);

        limpiarMeses(fecha);

    }

    /**
     * Reads every row for the period on conn2, so the row set stays open while conn is closed and
     * reopened during the loop.
     */
    private void getData() {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2, cons.construirRenovaM(periodo + ""));
                rs_ventaNueva = validarDatos(result);

                if (restultCode == 0) {
                    Configuracion conf = new Configuracion(conn2);
                    int TC = 0;
                    try {
                        // TIEMPOVENCIMIENTO is the month threshold for obtenerStatusContrato; if
                        // it is missing or not numeric it stays 0.
                        TC = Integer.parseInt(conf.getValor("TIEMPOVENCIMIENTO"));
                    } catch (Exception e) {
                    }
                    // A semicolon-separated list, for example "A;B" gives [A, B], of segments
                    // whose commissions are forced to zero. Items are matched exactly after
                    // upper-casing, so a space after a semicolon becomes part of the item.
                    String SEGMENTORENOVAMOVILSC = conf.getValor("SEGMENTORENOVAMOVILSC").trim().toUpperCase();
                    String SEGMENTORENOVAMOVILSC_ARRAY[] = SEGMENTORENOVAMOVILSC.split(";");
                    List<String> LISTASEGMENTO = Arrays.asList(SEGMENTORENOVAMOVILSC_ARRAY);

                    TasaDeCambio ts = new TasaDeCambio(conn2);
                    double tasa = ts.getValor(this.format);
                    // If no rate is found, TASADEFAULT is used. If that is also unusable, an
                    // error is recorded and no row is processed.
                    boolean tasaValida = true;
                    if (tasa == 0) {
                        try {
                            tasa = Double.parseDouble(conf.getValor("TASADEFAULT").trim());
                        } catch (Exception e) {
                            tasaValida = false;
                            setError(1, "ERROR", e.toString());
                        }
                    }

                    // Every 500 processed rows conn is closed and a new one is opened, for example
                    // after rows 500 and 1000.
                    int batchSize = 500;
                    int count = 0;

                    String Mensaje = "REGLA GENERAL APLCIADA (COD001)";

                    while (tasaValida && rs_ventaNueva.next()) {
                        // Reset for every row so that a previous row's zero-commission codes do
                        // not carry over.
                        Mensaje = "REGLA GENERAL APLCIADA (COD001)";
                        long ID = validaciones.validarLong(rs_ventaNueva.getString("ID"));
                        int MESES_PEND = validaciones.validarInt(rs_ventaNueva.getString("MESES_PEND"));
                        String SEGMENTO = validaciones.validarString(rs_ventaNueva.getString("SEGMENTO")).trim();
                        String SEGMENTO_SOPORTE = validaciones.validarString(rs_ventaNueva.getString("SEGMENTO_SOPORTE")).trim();

                        String ANEXO = validaciones.validarString(rs_ventaNueva.getString("ANEXO")).trim();
                        double CUOTA_MENSUAL = validaciones.validarDouble(rs_ventaNueva.getString("CUOTA_MENSUAL"));
                        String COD_EJECUTIVO_SOPORTE = validaciones.validarString(rs_ventaNueva.getString("COD_EJECUTIVO_SOPORTE")).trim();
                        String COD_EJECUTIVO_COMERCIAL = validaciones.validarString(rs_ventaNueva.getString("COD_EJECUTIVO_COMERCIAL")).trim();

                        // The upgrade is looked up before the fee is converted, and
                        // obtenerMontoRenovacion then subtracts it from the converted fee.
                        double upgrade = obtenerUpgrade(ANEXO, periodo);

                        // The monthly fee is converted with the chosen rate. Both commission bases
                        // and the stored CUOTA_MENSUAL use this converted value.
                        CUOTA_MENSUAL = ts.covertoToUS(tasa, CUOTA_MENSUAL);

                        double montoRenovacion = obtenerMontoRenovacion(upgrade, CUOTA_MENSUAL);

                        String statusContrato = obtenerStatusContrato(TC, MESES_PEND);
                        double comisionComercial = 0.00;
                        double comisionSoporte = 0.00;

                        int i = 0;
                        if (SEGMENTO_SOPORTE.trim().equalsIgnoreCase("SOPORTE P")) {
                            i = 1;
                        } else if (SEGMENTO_SOPORTE.trim().equalsIgnoreCase("SOPORTE G")) {
                            i = 1;
                        }

                        // Support commission is computed only when a support executive code is
                        // present. It uses type 1, or type 3 for CORPORATIVO PLUS, and its base is
                        // the converted monthly fee.
                        if (!COD_EJECUTIVO_SOPORTE.trim().isEmpty()) {
                            int tipo = 1;
                            if (SEGMENTO_SOPORTE.trim().equalsIgnoreCase("CORPORATIVO PLUS")) {
                                tipo = 3;
                            }

                            procesador F002 = new procesador(conn, periodo + "", CUOTA_MENSUAL, statusContrato, tipo, SEGMENTO_SOPORTE);
                            comisionSoporte = F002.getResultado();

                        }
                        // Commercial commission uses type 2, or type 3 for CORPORATIVO PLUS, and
                        // its base is the renewal amount instead of the fee.
                        if (!COD_EJECUTIVO_COMERCIAL.trim().isEmpty()) {
                            int tipo = 2;
                            if (SEGMENTO.trim().equalsIgnoreCase("CORPORATIVO PLUS")) {
                                tipo = 3;
                            }
                            procesador F002 = new procesador(conn, periodo + "", montoRenovacion, statusContrato, tipo, SEGMENTO);
                            comisionComercial = F002.getResultado();
                        }

                        // Applied after the formulas, so a listed segment overrides any computed
                        // commission. When both segments are listed, Mensaje holds both codes
                        // joined without a separator.
                        if ((LISTASEGMENTO.contains(SEGMENTO.trim().toUpperCase()))) {
                            comisionComercial = 0.00;
                            Mensaje = "COMISION COMERCIAL 0 POR SEGMENTO (COD002)";
                        }

                        if ((LISTASEGMENTO.contains(SEGMENTO_SOPORTE.trim().toUpperCase()))) {
                            comisionSoporte = 0.00;
                            Mensaje = Mensaje + "COMISION SOPORTE 0 POR SEGMENTO (COD002)";
                        }

                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirRenovacionMovil(conn,
                                upgrade, montoRenovacion,
                                statusContrato, comisionComercial,
                                comisionSoporte, Mensaje, ID, CUOTA_MENSUAL
                        );
                        PreparedStatement stmt = PrepIns.getRs();
                        // A failed update records an error, but the loop keeps going because it
                        // only tests tasaValida.
                        try {
                            stmt.execute();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        } finally {
                            try {
                                stmt.close();
                            } catch (Exception ex) {
                                setError(1, "ERROR", ex.toString());
                            }
                        }
                        // Counts every row whose update was attempted, failed ones included, so
                        // the reconnect interval stays at 500 rows.
                        count++;
                        if (count % batchSize == 0) {
                            conn.close();
                            conn conexion = new conn();
                            conn = conexion.getConn();
                        }

                    }
                }
                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                this.setError(1, "ERROR3:", ex.toString());

                Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

    /**
     * VIGENTE only when pending months are strictly above the threshold: with TC 3, 4 months gives
     * VIGENTE and 3 gives VENCIDO. With the default TC of 0, any positive count is VIGENTE.
     */
    private String obtenerStatusContrato(int TC, int mesesPend) {
        String statusFinal = "";

        if (mesesPend > TC) {
            statusFinal = "VIGENTE";
        } else {
            statusFinal = "VENCIDO";
        }

        return statusFinal;
    }

    /**
     * Fee minus upgrade, falling back to the full fee when the difference would be negative: 100 -
     * 30 gives 70, while 20 - 30 gives 20.
     */
    private double obtenerMontoRenovacion(double upgrade, double MontoMensual) {
        double total = 0.00;

        total = MontoMensual - upgrade;
        if (total < 0) {
            total = MontoMensual;
        }

        return total;
    }

    /**
     * Builds the upgrade query from the annex, the COMPARACIONUPGRADE setting and the period. On
     * an SQLException it records the error and returns 0, so the renewal amount then equals the
     * fee.
     */
    private double obtenerUpgrade(String ANEXO, int periodo) {
        Configuracion conf = new Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");

        viewTableObj objVT = new viewTableObj();
        try {
            return objVT.viewTableObjSetAnexo(conn2, cons.construirSelectAnexo(ANEXO.trim(), valorCoparacion.trim(), periodo));
        } catch (SQLException ex) {
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0.00;
    }

    /**
     * Prints the description only when an error is pending, then always clears the error state.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * A later error overwrites the earlier one, so only the last code, message and description
     * remain. The description is also printed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

// OPERACIONES
    private double getTotalBasePago(String segmento, double monto, int meses) {
        double basepago = getPorcentaje(segmento, meses) * monto;
        return basepago;
    }

    /**
     * Returns 0 without querying when an error is already recorded. On an SQLException the code is
     * set first, so the validarDatosVacios call that follows changes nothing.
     */
    private double getPorcentaje(String segmento, int meses) {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();

                double resultado = objVT.viewTableObjSetSeg(conn, cons.construirSegmento(segmento, meses));
                return resultado;

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
                validarDatosVacios("No se encontraron datos de porcentaje para el segmento y plazo");
                return 0.00;
            }
        }
        return 0;

    }

    // VALIDACIONES
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * On failure it copies the query's code, message and description into this object and returns
     * null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }
    }

    /**
     * Returns SUM_VENTA from the first row, or 0 when there is no row or an error occurs.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {

        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirSumatoria(ejecutivo, periodo));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (restultCode == 0) {
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return SUM_VENTA;
                    }
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return 0;

    }

    /**
     * When no row is found it records the missing-indicator error, unless an earlier error is
     * already set, and returns KPI 0 with meta 0.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo, String periodo) {
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirIndicadores(ejecutivo, periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);
                if (restultCode == 0) {
                    if (rs_metaKPi.next()) {
                        double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return new nodoVentaKpi(KPI, META);
                    }
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontró indicador para el ejecutivo");

        }

        return new nodoVentaKpi(0, 0.00);
    }

    // OPERACIONES
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        // Percentage of the goal reached: 80 against 100 gives 80. A meta of 0 gives Infinity or
        // NaN under double division instead of an exception.
        return ((sumaCuotas / metaVenta) * 100);
    }

    /**
     * Averages sales compliance and KPI, then scales to a fraction: compliance 80 and KPI 90 give
     * 85, so 0.85.
     */
    private double getFactorDeCumplimiento(String ejecutivo, String periodo) {
        nodoVentaKpi ventaKpi = getMetaVenta_Kpi(ejecutivo, periodo);
        double sumaCuotas = getCuotaMensual(ejecutivo, periodo);
        double cumplimientoVenta = getCumplimientoVenta(sumaCuotas, ventaKpi.getMeta());

        return promedio(cumplimientoVenta, ventaKpi.getKPI()) / 100;
    }

    private double promedio(double factor1, double factor2) {
        return (factor1 + factor2) / 2;
    }

    //GETTERS
    public int getResultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getDescripcion() {
        return descripcion;
    }
}

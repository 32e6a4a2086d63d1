/*
 * Computes a commission for each row that cons.construirKam returns for one periodo, writes it
 * back by ID, and then marks the loaded file as processed. procesar opens two connections. conn2
 * carries the long read of those rows and the per-segment lookups of COMISION and LIMITE in
 * TBCP_SEGMENTO_BONO. conn carries the procesador calls, the per-row updates and the final
 * file-status update, and getData replaces it every 500 updates. Query failures inside getData are
 * recorded in restultCode, mensaje and descripcion instead of being thrown. Several private
 * helpers (sales sum, meta and KPI, payment base) share the same error gate, but getData does not
 * call them.
 */
package formula;

import api.ApiWFREST;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.math3.util.Precision;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.nodoVentaKpi;
import utils.validaciones;

public class Kam {

    /**
     * Write connection, used by procesador, the per-row commission updates and
     * ActualizaEstadoArchivo; getData swaps it for a new one every 500 updates.
     */
    private Connection conn;
    /**
     * Read connection; rs_data is iterated on it for the whole loop while the segment lookups also
     * run on it, so it stays open until procesar ends.
     */
    private Connection conn2;
    private int periodo;
    /**
     * Rows of the Kam query for the period; null when validarDatos reports a failed query.
     */
    private ResultSet rs_data;
    /**
     * 0 means no error is recorded; any nonzero value makes getData and the lookup helpers skip
     * their work, and nothing in procesar resets it.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier of the loaded file, handed to ActualizaEstadoArchivo once every row has been
     * attempted.
     */
    private long archi = 0;

    /**
     * @param periodo clave que identifica al periodo
     * @param p_user usuario en session que cargó el archivo a procesar
     * @param p_archi identificador del archivo
     */
    public Kam(int periodo,String p_user, long p_archi) {
        // Only stores the inputs; no connection is opened until procesar.
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
    }

    /**
     * Both connections must exist before getData runs. The file status is updated on conn only
     * after every row has been attempted, even when getData recorded an error. At that point conn
     * is whichever connection getData last opened.
     */
    public void procesar() throws SQLException {
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn  = conexion.getConn();
        conn2 = conexion2.getConn();
        getData();
        Operaciones conf = new Operaciones(conn);   
        conf.ActualizaEstadoArchivo(archi);
        conn.close();
        conn2.close();
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }

    /**
     * Returns the segment's COMISION rounded to two decimals half-up, so 0.125 becomes 0.13; with
     * several matching rows the last one read wins, and with none, or when reading fails, the
     * result is 0.0.
     */
    public double getBonoSegmento(String p_segmento, Connection conexion) throws SQLException {
        double result = 0.0;
        // %S upper-cases the argument, so the match against UPPER(SEGMENTO) ignores case; single
        // quotes are doubled so a value like O'NEIL stays inside the SQL literal as 'O''NEIL'.
        String query_operations = String.format("SELECT VN.COMISION FROM TBCP_SEGMENTO_BONO VN\n"
                + "WHERE UPPER(VN.SEGMENTO)='%S'", p_segmento == null ? null : p_segmento.replace("'", "''"));
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
            ResultSet rs_resultado_op = resultTable_op.getRs();
            if (resultTable_op != null) {
                try {
                    while (rs_resultado_op.next()) {
                        result = Precision.round(rs_resultado_op.getDouble("COMISION"), 2);
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);

                }
            }
        objVT.closeRs();
        objVT.closeStmt();
        return result;

    }
    
    /**
     * Same lookup as getBonoSegmento but returns LIMITE, the cap getData applies to a row's
     * percentage; no matching row yields 0.0.
     */
    public double getBonoSegmentoLimite(String p_segmento, Connection conexion) throws SQLException {
        double result = 0.0;
        String query_operations = String.format("SELECT VN.LIMITE FROM TBCP_SEGMENTO_BONO VN\n"
                + "WHERE UPPER(VN.SEGMENTO)='%S'", p_segmento == null ? null : p_segmento.replace("'", "''"));
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
       
            ResultSet rs_resultado_op = resultTable_op.getRs();
            if (resultTable_op != null) {
                try {
                    while (rs_resultado_op.next()) {
                        result = Precision.round(rs_resultado_op.getDouble("LIMITE"), 2);
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        objVT.closeRs();
        objVT.closeStmt();
        return result;

    }

    /**
     * For each row, the percentage is capped at the segment limit, procesador turns it and the
     * segment COMISION into a commission, and the result is written on conn for the row's ID. A
     * failed lookup or update records the error and moves on to the next row. restultCode is
     * checked only before the loop, so rows after a failure are still processed.
     */
    private void getData() {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2, cons.construirKam(periodo + ""));
                rs_data = validarDatos(result);
                // validarDatos returned null and set the error if the query failed; this check
                // keeps the loop from reading that null.
                if (restultCode == 0) {
                    int batchSize = 500;
                    int count = 0;
                    String Mensaje = "SYS:";
                    while (rs_data.next()) {
                        long ID = validaciones.validarLong(rs_data.getString("ID"));                   
                        double PORCENTAJE = validaciones.validarDouble(rs_data.getString("PORCENTAJE"));
                        String SEGMENTO = validaciones.validarString(rs_data.getString("SEGMENTO"));
                        double TC = 0.0;
                        double limite = 0.0;
                 
                        // If either lookup throws, the error is recorded and the row is skipped.
                        try{
                        TC = getBonoSegmento(SEGMENTO, conn2);
                        limite = getBonoSegmentoLimite(SEGMENTO, conn2);
                        // Caps the percentage at the segment limit, so 120 with a limit of 100
                        // becomes 100; a segment with no row gives a limit of 0.0, so any positive
                        // percentage drops to 0.
                        if (PORCENTAJE>limite) PORCENTAJE = limite;
                        } catch (Exception e){
                            setError(1, "ERROR", e.toString());
                            continue;
                        }
         
                        double comision = 0.0;
                        // procesador receives the capped percentage and the segment commission;
                        // its getResultado is the value written for this ID.
                        procesador procesadorComision = new procesador(conn, PORCENTAJE, TC);
                        comision = procesadorComision.getResultado();
                        // The update is built on the current conn, which may have just been
                        // renewed by the 500-row step below.
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirKamComision(conn, comision, ID);
                        PreparedStatement stmt = PrepIns.getRs();
                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                            try {
                                stmt.close();
                            } catch (Exception e) {
                                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, e);
                            }
                        }
                        // Counts rows that reached the update, failed or not; rows skipped by a
                        // lookup error are not counted.
                        count++;
                        // Renueva la conexión cada 500 actualizaciones
                        if (count % 500 == 0) {
                            // The old connection is closed before the new one replaces it, and
                            // statements built later in the loop use the new conn.
                            conn.close();
                            conn conexion2 = new conn();
                            conn = conexion2.getConn();
                        }
                    }
                }
                
                // Closes the Kam result set and its statement once all rows are read.
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            } 
        }
    }

    /**
     * VIGENTE only when pending months strictly exceed TC: TC 12 with 12 pending months gives
     * VENCIDO.
     */
    private String obtenerStatusContrato(int TC, int mesesPend) {
        if (mesesPend > TC) {
            return "VIGENTE";
        } else {
            return "VENCIDO";
        }
    }

    /**
     * Monthly amount minus the upgrade: 500 with an upgrade of 120 gives 380.
     */
    private double obtenerMontoRenovacion(double upgrade, double MontoMensual) {
        return MontoMensual - upgrade;
    }

    /**
     * Reads the COMPARACIONUPGRADE setting and uses it with the trimmed annex to query the upgrade
     * amount on conn2; an SQLException is logged and 0.0 is returned.
     */
    private double obtenerUpgrade(String ANEXO) {
        Configuracion conf = new Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");
        viewTableObj objVT = new viewTableObj();
        try {
            return objVT.viewTableObjSetAnexo(conn2, cons.construirSelectAnexo(ANEXO.trim(), valorCoparacion.trim()));
        } catch (SQLException ex) {
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0.0;
    }

    /**
     * Prints the stored description when an error is set, then clears the error state either way.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(this.descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * Overwrites any earlier error, so after several failures only the last one remains, and
     * echoes the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Payment base is the percentage times the amount: 0.05 × 10000 gives 500; when getPorcentaje
     * is skipped or fails it returns 0, so the base is 0.
     */
    private double getTotalBasePago(String segmento, double monto, int meses) {
        double basepago = getPorcentaje(segmento, meses) * monto;
        return basepago;
    }

    /**
     * Skipped, returning 0, once an error is recorded. On SQLException the exception text is
     * stored, and the following not-found call sets its message only when no error exists, so that
     * text stays in place.
     */
    private double getPorcentaje(String segmento, int meses) {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjSetSeg(conn, cons.construirSegmento(segmento, meses));
                return resultado;
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
                validarDatosVacios("No se encontraron datos de porcentaje para el segmento y plazo");
            }
        }
        return 0;
    }

    /**
     * Sets a not-found error only if none is recorded yet, so an earlier error keeps its own
     * message.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the ResultSet on success; otherwise it copies the result's code and messages into
     * this object and returns null, so callers must check restultCode before using the return
     * value.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            return null;
        }
    }

    /**
     * Returns SUM_VENTA from the first row of the executive's sum query, closing that query before
     * returning; a prior error, no row or a failure gives 0.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirSumatoria(ejecutivo, periodo));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return SUM_VENTA;
                    }
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return 0;
    }

    /**
     * Returns KPI and META from the first indicator row. With no row, or when the query fails, it
     * records a not-found error unless one already exists and returns KPI 0 with META 0.0.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo, String periodo) {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirIndicadores(ejecutivo, periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_metaKPi.next()) {
                        double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return new nodoVentaKpi(KPI, META);
                    }
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontró indicador para el ejecutivo");
        }
        return new nodoVentaKpi(0, 0.0);
    }

    /**
     * Percentage of the meta reached: 80 sold against a meta of 100 gives 80; this is double
     * division, so a meta of 0 gives Infinity, or NaN when both are 0.
     */
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        return (sumaCuotas / metaVenta) * 100;

    }

    /**
     * Averages sales compliance with the KPI and scales the average to a fraction: compliance 80
     * and KPI 90 give 85, returned as 0.85. The indicator lookup runs first, so if it records an
     * error the sum lookup is skipped and contributes 0.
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

    /**
     * 0 after a clean run; otherwise the code set by setError or copied from a failed
     * ResultadoSelect, kept until limpiarDatosResult runs.
     */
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

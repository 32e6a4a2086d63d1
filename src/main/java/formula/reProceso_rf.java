/*
 * Reprocesses the rows of one period. A select run on a second connection yields each row's ID and
 * work order number. The order's invoice data then decides a numeric state, and the row is updated
 * with that state and the order and installation statuses. procesar opens both connections, runs
 * procesarData, marks the file identified by archi through Operaciones and closes the connections.
 * The status strings are instance fields that obtenerDatosFactura fills and the per-row update
 * reads, so the lookup has to run before that update. Errors go to restultCode, mensaje and
 * descripcion, read afterwards through the getters.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsInsert;
import utils.ConsInsert2;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.validaciones;
import utils.SQLRunnable;

public class reProceso_rf {

    private Connection conn;
    private Connection conn2;
    /**
     * Period passed to every query builder; procesarData turns it into text for the driving
     * select.
     */
    private int periodo;

    /**
     * restultCode2, mensaje2 and descripcion2 are written only by validarDatos2, apart from the
     * result fields the getters expose.
     */
    private int restultCode2 = 0;
    private String mensaje2 = "";
    private String descripcion2 = "";
    private ResultSet rs_data2;
    private ResultSet rs_data;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;

    /**
     * 0 means no error; setError stores 1, while validarDatos copies whatever code the failed
     * select returned.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";

    private ConsSelect cons;

    private String user;
    /**
     * Identifier of the file whose status procesar updates at the end of processing.
     */
    private long archi = 0;

    /**
     * Shared per-row statuses: obtenerDatosFactura writes them, and the updates in procesarData
     * and enviarAnteriores read them.
     */
    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";

    /**
     * Only stores the arguments; no connection exists until procesar opens one.
     */
    public reProceso_rf(int periodo, String p_user, long p_archi) {
        this.periodo = periodo;

        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;

    }

    /**
     * The file status update runs even when an error was recorded, since restultCode is not
     * checked here.
     */
    public void procesar() {

        conn conexion = new conn();
        conn conexion2 = new conn();
        this.conn = conexion.getConn();
        this.conn2 = conexion2.getConn();
        procesarData();

        Operaciones conf = new Operaciones(conn);
        conf.ActualizaEstadoArchivo(archi);
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }

    /**
     * Runs the insert built for the period on conn, which only procesar assigns; a failure records
     * an error and the statement is closed in either case.
     */
    public void getData() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_PPRF(periodo, conn);
        PreparedStatement stmt = ventas.getRs();

        try {

            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    /**
     * Runs the period update built by ConsUpdate on conn; like getData, it is not called from
     * procesar and relies on conn having been set.
     */
    public void actualizaAnteriores() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizapprf(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {

            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    private void procesarData() {

        // An error already recorded before this point skips all processing.
        if (restultCode == 0) {

            try {

                viewTableObj objVT = new viewTableObj();
                // The driving select runs on conn2 while each row's lookup and writes use conn, so
                // the open result set sits on its own connection.
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirPPRF(periodo + ""));
                rs_data = validarDatos(result);

                // validarDatos returns null on a failed select and sets restultCode, so this check
                // keeps the loop from reading a null result set.
                if (restultCode == 0) {

                    String Mensaje = "SYS:";
                    while (rs_data.next()) {

                        // The per-row fields are reset so a row never inherits states from the
                        // previous one. If the invoice lookup fails, the loop stops through the
                        // catch below.
                        estadoOrden = "";
                        estadoInstalacion = "";
                        comentario = " ";
                        primeraFactura = " ";
                        NoFactura = " ";
                        AnexoPadre = " ";
                        pagoMensualidad = " ";

                        long ID = validaciones.validarLong(rs_data.getString("ID"));

                        String ORDEN_TRABAJO = validaciones.validarString(rs_data.getString("NUM_ORDEN"));
                        // For an order with status OT, this call has already written the ID with
                        // state 0 and transferred it before returning 5, and the update below then
                        // writes 5.
                        int estado = obtenerInformacion(ORDEN_TRABAJO, ID);
                        if (estado == 1 || estado == 2) // estados 1 y 2: el registro se copia
                        {
                            // States 1 and 2 mean the order matched neither OC/IC nor OT; a failed
                            // copy only records the error, and the row's update still runs.
                            enviarCopia(ID);
                        }

                        // Writes the state together with the statuses the lookup left in the
                        // fields; an update failure records the error and the loop moves on to the
                        // next row.
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPRF(conn, estadoOrden, estadoInstalacion, ID, estado, periodo);
                        PreparedStatement stmt = PrepIns.getRs();
                        try {

                            stmt.execute();
                            stmt.close();

                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        } finally {
                            SQLRunnable.cerrar(stmt);
                        }
                    }

                }

                // The select's result set and statement are closed only after every row has been
                // read.
                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

    /**
     * Delegates the whole decision to obtenerDatosFactura.
     */
    private int obtenerInformacion(String ORDEN_TRABAJO, long ID) throws SQLException {
        return obtenerDatosFactura(ORDEN_TRABAJO, ID);
    }

    /**
     * Looks up the order's invoice data on conn, copies three of its fields into the shared state,
     * then maps the two statuses to a state code.
     */
    private int obtenerDatosFactura(String ORDEN_TRABAJO, long ID) throws SQLException {
        boolean existeFactura
                = false;
        boolean yaFuePagada
                = false;
        // State 1 is the default when no branch below matches.
        int result = 1;

        viewTableObj objVT = new viewTableObj();
        try {

            // If this throws, the error is logged and passed on to the caller's loop.
            nodoRespuesta infoFact = objVT.viewTableDatosFact(conn, ConsSelect.construirGetInfo(ORDEN_TRABAJO + ""));

            // primeraFactura is stored but plays no part in choosing the state.
            estadoOrden = infoFact.estadoOrden;
            estadoInstalacion = infoFact.estadoInstalacion;
            primeraFactura = infoFact.primeraFactura;

        } catch (SQLException ex) {
            Logger.getLogger(reProceso_rf.class
                    .getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

        // 7: orden OC o instalación IC; 5: orden OT; 2: sin estado de orden; 1: resto
        if (estadoOrden.trim().compareToIgnoreCase("OC") == 0 || estadoInstalacion.trim().compareToIgnoreCase("IC") == 0) {

            // The tests trim and ignore case, so an order status of " oc " or an installation
            // status of "ic" gives 7; the installation test wins even when the order status is OT.
            result = 7;
        } else if (estadoOrden.trim().compareToIgnoreCase("OT") == 0) {

            result = 5;

            // OT also writes the row with state 0 and transfers it, before the caller writes state
            // 5.
            enviarAnteriores(ID);

        } else if (estadoOrden.length() == 0) {

            // Only an exactly empty order status reaches 2; a status of two spaces has length 2,
            // matches no branch and leaves the result at 1.
            result = 2;
        }

        return result;
    }

    /**
     * Writes the row with state 0 and the current statuses, then transfers it with the
     * construirEnviarMAnt query; an update failure is recorded, but the transfer still runs.
     */
    private void enviarAnteriores(long ID) {

        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPRF(conn, estadoOrden, estadoInstalacion, ID, 0, periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try {

            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }

        viewTableObj objVT = new viewTableObj();
        try {

            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnviarMAnt(ID));

        } catch (SQLException ex) {

            // Transfer failures are logged, clear comentario and set the error code.
            comentario = "";
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(reProceso_rf.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Copies the row. A failure is logged and recorded in the error code.
     */
    private void enviarCopia(long ID) {

        viewTableObj objVT = new viewTableObj();
        try {

            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnviarCopia(ID));

        } catch (SQLException ex) {

            comentario = "";
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(reProceso_rf.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Same as validarDatos but writes into the *2 fields, so a failure here leaves the code that
     * getResultCode reports unchanged.
     */
    private ResultSet validarDatos2(ResultadoSelect result) {

        if (result.getRestultCode() == 0) {
            return result.getRs();
        }

        restultCode2 = result.getRestultCode();
        mensaje2 = result.getMensaje();
        descripcion2 = result.getDescripcion();

        return null;
    }

    /**
     * Writes the row with state 0, then reads the rows from construirEnviarMAnt2 on conn2 and
     * inserts each one through construirPEND_ANT_F on conn, passing 1 as a fixed value among the
     * converted columns.
     */
    private void enviarAnteriores2(long ID) { //no se usa

        try {
            ResultadoPrepararUpdate PrepIns2 = ConsUpdate.actualizaPPRF(conn, estadoOrden, estadoInstalacion, ID, 0, periodo);
            PreparedStatement stmt2 = PrepIns2.getRs();
            try {

                stmt2.execute();
                stmt2.close();

            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
            viewTableObj objVT = new viewTableObj();
            ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirEnviarMAnt2(ID));

            rs_data2 = validarDatos2(result);

            if (restultCode2 == 0) {

                String Mensaje = "SYS:";
                while (rs_data2.next()) {

                    ResultadoPrepararInsert ventas = ConsInsert2.construirPEND_ANT_F(Operaciones.vString(rs_data2.getString("CODIGO_TP")),
                            Operaciones.vString(rs_data2.getString("NOMBRE_EJECUTIVO")), Operaciones.vString(rs_data2.getString("COORDINADOR")),
                            Operaciones.vString(rs_data2.getString("GERENTE")), Operaciones.vString(rs_data2.getString("SEGMENTO")),
                            Operaciones.vString(rs_data2.getString("CODIGO_CLIENTE")), Operaciones.vString(rs_data2.getString("NOMBRE_CLIENTE")),
                            Operaciones.vString(rs_data2.getString("FECHA_TRANSACCION")), Operaciones.vString(rs_data2.getString("NUM_ENLACE")),
                            Operaciones.vString(rs_data2.getString("NUM_ORDEN")), Operaciones.vString(rs_data2.getString("TIPO_TRANSACCION")),
                            Operaciones.vString(rs_data2.getString("NOMBRE_PRODUCTO")), Operaciones.vInt(rs_data2.getString("PLAZO_CONTRATO")),
                            Operaciones.vDouble(rs_data2.getString("VALOR_ANT_USD")), Operaciones.vDouble(rs_data2.getString("VALOR_ACT_USD")),
                            Operaciones.vDouble(rs_data2.getString("DIFERENCIA")), Operaciones.vString(rs_data2.getString("COMENTARIO")),
                            Operaciones.vDouble(rs_data2.getString("MONTO_MENSUAL")), Operaciones.vDouble(rs_data2.getString("BASE_PAGO")),
                            Operaciones.vDouble(rs_data2.getString("COMISION_PENDIENTE")),
                            Operaciones.vString(rs_data2.getString("ESTADO_INSTALACION")),
                            Operaciones.vString(rs_data2.getString("ESTADO_ORDEN")), Operaciones.vString(rs_data2.getString("ESTADO_LIN_SERV")),
                            Operaciones.vInt("1"), Operaciones.vInt(rs_data2.getString("PERIODO")),
                            Operaciones.vDouble(rs_data2.getString("ID")), conn);

                    PreparedStatement stmt = ventas.getRs();

                    try {

                        stmt.execute();
                        stmt.close();
                    } catch (Exception ex) {
                        setError(1, "ERROR", ex.toString());
                    }
                }

            }

            objVT.closeRs();
            objVT.closeStmt();

        } catch (SQLException ex) {
            setError(1, "ERROR3:", ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Unlike enviarCopia and enviarAnteriores, a failed transfer here is only logged and leaves
     * the error code untouched.
     */
    private void enviarAComisionesAnteriores(long ID) {

        viewTableObj objVT = new viewTableObj();
        try {

            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioMeseAnt(ID));

        } catch (SQLException ex) {

            comentario = "";
            Logger.getLogger(reProceso_rf.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Resets the three result fields to the no-error state.
     */
    private void limpiarDatosResult() {

        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";

    }

    /**
     * Each call overwrites the previous error, so only the last one is reported; the description
     * is also printed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {

        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);

    }

    /**
     * Records the message only while no error is recorded, so an earlier error is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the result set when the select succeeded; otherwise copies its code, message and
     * description into the result fields and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {

        if (result.getRestultCode() == 0) {
            return result.getRs();
        }

        restultCode = result.getRestultCode();
        mensaje = result.getMensaje();
        descripcion = result.getDescripcion();

        return null;
    }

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

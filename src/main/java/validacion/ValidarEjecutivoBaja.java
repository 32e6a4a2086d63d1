/*
 * Batch-inserts the comma-separated lines of each CLOB file stored for an id into
 * TBCP_EJECUTIVO_BAJA, then marks that file with status 1. iniciar opens one connection and runs
 * batchArchivo followed by ActualizaEstadoArchivo before closing it. The period-scoped update in
 * actualizaAnteriores is a separate public method that iniciar does not call. Errors are stored in
 * restultCode, mensaje and descripcion rather than thrown. The load is skipped once restultCode is
 * nonzero, while the status update always runs.
 */
package validacion;

import db.conn;

import formula.NotaKPIFinal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

/**
 * Carga por lotes en TBCP_EJECUTIVO_BAJA las líneas del archivo CSV
 * asociado al id indicado.
 */
public class ValidarEjecutivoBaja {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error. Any other value stops batchArchivo from reading or inserting, and iniciar
     * does not reset it.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarEjecutivoBaja(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    public void iniciar() {

        conn conexion = new conn();
        // The same connection is passed to both steps and closed after the status update.
        Connection conn = conexion.getConn();

        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);

        conexion.ConnectionClose();

    }

    /**
     * Blank fields become a single space and the others are trimmed. The argument must be
     * non-null.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {

        // Uses construirActualizaEjecutivosBaja with the period and records any failure as error
        // code 1.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaEjecutivosBaja(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {

        // Sets status 1 on file id. iniciar calls this after the load regardless of its outcome.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void validarArchivo(Connection conn) {

        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    private void batchArchivo(Connection conn1) {
        int estado = 0;

        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                // If the query reports an error, validarDatos returns null with a nonzero code,
                // and the check below then skips the loop.
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);

            }
        }
        // rs_resultado is non-null here, because a null return always comes with a nonzero
        // restultCode.
        if (restultCode == 0) {

            try {
                String line;
                hashtable = new Hashtable<>();
                while (rs_resultado.next()) {
                    estado = 1;
                    // Every row's ARCHIVO CLOB is decoded as ISO-8859-1, one character per byte,
                    // so decoding never fails on unusual bytes.
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";

                    StringBuilder out = new StringBuilder();

                    // Each file gets its own reader and INSERT statement, and the
                    // try-with-resources closes both even when a line fails.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                            PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_EJECUTIVO_BAJA "
                            + "(CODIGO_TP, NOMBRE, ESTADO) "
                            + "VALUES(?,?,?)")) {
                        int batchSize = 500; // the number of INSERT-statements after which the batch is executed
                        int count = 0;
                        // the first line is the header and is skipped
                        line = reader.readLine();
                        while ((line = reader.readLine()) != null) {

                            if (line.trim().length() == 0) {
                                continue;
                            }
                            // Only the first two fields are used and extra fields are ignored.
                            String[] array1 = line.split(",", -1);
                            // A line with no comma yields a one-element array, and array1[1] then
                            // throws, ending the load. "T01," gives an empty name, which is stored
                            // as a single space.
                            ps.setString(1, validarString(array1[0]));
                            ps.setString(2, validarString(array1[1]));
                            // ESTADO is 1 for every inserted row, and no period is stored in this
                            // table.
                            ps.setInt(3, 1);
                            ps.addBatch();
                            count++;
                            // The batch is flushed every 500 rows. For 1234 rows, batches go out
                            // after rows 500 and 1000, and the last 234 are sent by the final
                            // executeBatch.
                            if (count % batchSize == 0) {
                                ps.executeBatch();
                            }
                        }

                        ps.executeBatch(); // insert remaining records
                        reader.close();
                    }
                }
            } catch (Exception ex) {
                // Any exception stops all remaining lines and files. Batches already executed are
                // not undone here.
                setError(1, "ERROR", ex.toString());
            }

        }

    }

    /**
     * Returns 1 for "SI" in any letter case and 0 for everything else.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the value or, after an error, the description, then clears the error state.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode == 0) {
            System.out.println(resultadoVentaNueva);
        } else {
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
     * Overwrites the stored error and prints the description.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records the message only if no error is stored yet, so the first failure wins.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the query's rows, or copies the failure code and texts here and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
        }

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

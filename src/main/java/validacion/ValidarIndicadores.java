/*
 * Loads each CLOB file stored for an id into TBCP_INDICADORES, one row per comma-separated line,
 * for a given period. iniciar runs the period-scoped update from construirActualizaIndicadores,
 * then the batch load, then the status update that marks the file with status 1, all on one
 * connection that is closed at the end. Errors go into restultCode, mensaje and descripcion
 * instead of being thrown. A nonzero code skips the load but not the status update. Statements and
 * readers are closed through SQLRunnable.cerrar, and the file query's statement and result set are
 * released through viewTableObj once the load ends.
 */
package validacion;

import db.conn;
import db.viewTableObj;

import formula.NotaKPIFinal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.SQLRunnable;

/**
 * Carga por lotes en TBCP_INDICADORES las líneas del archivo CSV
 * asociado al id indicado.
 */
public class ValidarIndicadores {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error. setError stores 1 and validarDatos copies the query's code. It is never
     * reset during iniciar.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;

    public ValidarIndicadores(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    public void iniciar() {

        conn conexion = new conn();
        // All three steps share this connection, and it is closed only after the status update.
        Connection conn = conexion.getConn();

        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);

        conexion.ConnectionClose();
    }

    /**
     * Returns a single space for blank input and the trimmed text otherwise. The input must be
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

        // A failure sets restultCode to 1, so the batchArchivo call that follows in iniciar skips
        // the insert. The finally block closes the statement in both cases.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaIndicadores(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {

        // Marks file id with status 1, and the statement is closed in finally whatever the
        // outcome.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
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

    private void batchArchivo(Connection conn) {
        int estado = 0;
        // objVT keeps the file query's statement and result set so both can be closed at the end
        // of this method.
        viewTableObj objVT = new viewTableObj();
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);

            }
        }
        // rs_resultado is non-null here, since validarDatos returns null only after it sets a
        // nonzero code.
        if (restultCode == 0) {

            BufferedReader reader = null;
            PreparedStatement ps = null;
            try {
                String line;

                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    // The CLOB is decoded as ISO-8859-1, which gives one character for every byte.
                    reader = new BufferedReader(new InputStreamReader(fileStream, charset));

                    StringBuilder out = new StringBuilder();

                    // A new INSERT is prepared for each file row and closed after its final flush.
                    // If an exception leaves the loop, finally closes the most recently opened
                    // statement and reader.
                    ps = conn.prepareStatement("INSERT INTO TBCP_INDICADORES "
                            + "(CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, ESTADO, PERIODO) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?)");

                    int batchSize = 500; // the number of INSERT-statements after which the batch is executed
                    int count = 0;
                    // the first line is the header and is skipped
                    line = reader.readLine();
                    while ((line = reader.readLine()) != null) {

                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // Plain comma split, so at least five fields are required, and a value
                        // containing a comma shifts later fields. Any index error ends the load.
                        String[] array1 = line.split(",");
                        ps.setString(1, validarString(array1[0].trim()));
                        ps.setString(2, validarString(array1[1].trim()));
                        ps.setString(3, validarString(array1[2].trim()));
                        // Column 3 is the KPI with "%" stripped and column 4 the META with "$"
                        // stripped: "92.5%" gives 92.5, and " $3000 " gives 3000.0.
                        ps.setDouble(4, Double.parseDouble(array1[3].trim().replace("%", "")));
                        ps.setDouble(5, Double.parseDouble(array1[4].trim().replace("$", "")));
                        ps.setInt(6, 1);
                        ps.setInt(7, periodo);

                        ps.addBatch();
                        count++;
                        // With 1234 lines, batches go out after rows 500 and 1000, and the final
                        // executeBatch sends the last 234.
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    ps.executeBatch(); // insert remaining records

                    reader.close();
                    ps.close();
                }
            } catch (Exception ex) {
                // Any parse, index or SQL error stops the remaining lines and files. Rows already
                // sent by executeBatch are not undone here.
                setError(1, "ERROR", ex.toString());
            } finally {
                SQLRunnable.cerrar(ps);
                SQLRunnable.cerrar(reader);
            }

        }
        // Runs after both phases, whatever restultCode holds, releasing the query's result set and
        // statement.
        objVT.closeRs();
        objVT.closeStmt();
    }

    /**
     * Prints the description only when an error is stored, then clears the error state.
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
     * Overwrites any stored error and echoes the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Writes only when no error is stored, so the first failure is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the result set on success. Otherwise it copies the code and texts into this object
     * and returns null.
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

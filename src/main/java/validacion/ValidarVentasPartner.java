/*
 * Loads an uploaded PARTNER sales file kept as a CLOB, reads it as comma-separated text, stages
 * each data line into TBCP_BATCH in batches of 500, then runs statements built by ConsUpdate and
 * ConsInsert against the staged rows and the period's sales. iniciar drives every step on one
 * connection, which it closes at the end. No step throws: each reports failure through setError
 * into the shared fields restultCode, mensaje and descripcion, which later steps check and the
 * getters expose once iniciar returns. batchArchivo leaves the looked-up file rows in rs_resultado
 * for its own reading loop.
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
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class ValidarVentasPartner {

    /**
     * Identifier of the uploaded file: it selects the CLOB to read, is written into CAMPO21 of
     * every staged row, and is passed to the insert and file-status statements.
     */
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error so far; setError sets 1, and validarDatos can copy a different code from a
     * failed ResultadoSelect.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;

    /**
     * Only stores the arguments; no database work happens until iniciar is called.
     */
    public ValidarVentasPartner(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * Runs the whole load in a fixed order on one connection. The invalidation of the period's
     * earlier PARTNER sales and the move into the sales tables run only while restultCode is 0, so
     * a failed load leaves the earlier sales as they were. The other steps run even after an
     * earlier one failed, and each failure overwrites restultCode, mensaje and descripcion, so the
     * getters report only the last error. The file status update always runs, as in the other
     * loaders, so the file ends FINALIZADO.
     */
    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        // Runs before the staging step without a restultCode check, since nothing can have failed
        // yet on a fresh instance.
        actualizaAnterioresBatch(conn);
        batchArchivo(conn);
        validarArchivo(conn);
        if (restultCode == 0) {
            actualizaAnteriores(conn);
        }
        if (restultCode == 0) {
            insertarVentas(conn);
        }
        ActualizaEstadoArchivo(conn);
        ActualizaOrden(conn);
        ActualizaOrden2(conn);
        conexion.ConnectionClose();
    }

    /**
     * Trims the value, but an all-blank value becomes a single space instead of an empty string,
     * e.g. "  " gives " " and " ab " gives "ab".
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        }
        return val.trim();
    }

    /**
     * Same pattern as the other step methods: the ConsUpdate builder prepares the statement on the
     * caller's connection, execute runs it, and any exception is recorded through setError instead
     * of thrown, so iniciar goes on to its next step.
     */
    public void ActualizaOrden(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaOrden(conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaOrden2(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaOrden2(conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
        // The file id and the value 1 are passed to the builder; it runs whether or not an earlier
        // step failed.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void actualizaAnteriores(Connection conn) {
        // Scoped to this period and the "PARTNER" type; iniciar calls it only when staging and
        // validation reported no error.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaVenta(conn, periodo, "PARTNER");
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void actualizaAnterioresBatch(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaVenta2(conn, periodo, "PARTNER");
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void insertarVentas(Connection conn) {
        // Takes the type, the value 1, period, user and file id, so the inserted sales can be tied
        // back to this upload.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_venta("PARTNER", 1, periodo, user, id, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void validarArchivo(Connection conn) {
        // The builder gets only the connection, no period or file id; iniciar runs it right after
        // the lines are staged.
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Two guarded phases: first the file rows are fetched with conn.viewTable and
     * ConsSelect.construirGetArchivo(id), and validarDatos turns a failed fetch into the error
     * fields and a null result set. The second phase reads and stages the lines only if the fetch
     * succeeded.
     */
    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);

            }
        }

        // Rechecked because validarDatos returns null on a failed fetch, so rs_resultado must not
        // be read in that case.
        if (restultCode == 0) {

            int cds = 0;
            BufferedReader reader = null;
            PreparedStatement ps = null;
            try {
                while (rs_resultado.next()) {
                    estado = 1;
                    // Each result row holds one file in its ARCHIVO column; a new reader and
                    // statement are opened per row.
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();

                    String charsetName = "ISO-8859-1";

                    // The ASCII stream is decoded as ISO-8859-1, which maps every byte to one
                    // character, so no byte sequence can fail decoding.
                    reader = new BufferedReader(new InputStreamReader(fileStream, charsetName));
                    StringBuilder yourStringBuilder = new StringBuilder();

                    // 25 placeholders: CAMPO1 to CAMPO21, then ESTADO, then CAMPO22 to CAMPO24, in
                    // the order the setString calls below fill them.
                    ps = conn1.prepareStatement("INSERT INTO TBCP_BATCH (CAMPO1, CAMPO2, CAMPO3, CAMPO4,CAMPO5,CAMPO6,CAMPO7,CAMPO8,CAMPO9,CAMPO10,CAMPO11,CAMPO12,CAMPO13,CAMPO14,CAMPO15,CAMPO16,CAMPO17,CAMPO18,CAMPO19,CAMPO20,CAMPO21, ESTADO,CAMPO22,CAMPO23,CAMPO24) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)");

                    final int batchSize = 500;
                    int count = 0;
                    // The first line is read and discarded as a header; if the file is empty it is
                    // null and the loop below never runs.
                    String line = reader.readLine(); // encabezado
                    while ((line = reader.readLine()) != null) {
                        // Counts every line read after the header, blank ones included; it is
                        // printed when the load fails, to show how far it got.
                        cds++;
                        String campo37 = " ";
                        String campo38 = " ";
                        String valorNo = "NO";
                        String valorSi = "SI";

                        String campo35 = " ";
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // Fields are taken by position only; each column index below refers to
                        // this split.
                        String[] campos = line.split(",");

                        // las columnas 37 y 38 son opcionales en el archivo
                        try {
                            // Columns 37 and 38 may be missing: the index exception is swallowed
                            // and the value stays a single space; when present the trimmed value
                            // gets a trailing space, e.g. "X" gives "X ".
                            campo37 = campos[37].trim() + " ";
                        } catch (Exception ex) {

                        }
                        try {
                            campo38 = campos[38].trim() + " ";
                        } catch (Exception ex) {

                        }
                        // columnas del archivo mapeadas a los campos de TBCP_BATCH
                        ps.setString(1, validarString(campos[8]));
                        // The mapping does not follow column order: CAMPO1 comes from column 8,
                        // CAMPO3 from column 0 and CAMPO6 from column 35.
                        ps.setString(2, validarString(campos[6]));
                        ps.setString(3, validarString(campos[0]));
                        ps.setString(4, validarString(campos[1]));
                        ps.setString(5, validarString(campos[2]));
                        ps.setString(6, validarString(campos[35]));
                        ps.setString(7, validarString(campos[4]));
                        ps.setString(8, validarString(campos[5]));
                        ps.setString(9, validarString(campos[7]));
                        ps.setString(10, validarString(campos[15]));
                        ps.setString(11, validarString(campos[16]));
                        ps.setString(12, validarString(campos[17]));
                        ps.setString(13, validarString(campos[25]));
                        ps.setString(14, validarString(campos[26]));
                        ps.setString(15, validarString(campos[28]));
                        ps.setString(16, validarString(campos[29]));
                        ps.setString(17, validarString(campos[32]));
                        // A blank column 33 is stored as "-2"; otherwise its trimmed value gets a
                        // trailing space.
                        if (campos[33].trim().length() == 0) {
                            ps.setString(18, "-2");
                        } else {
                            ps.setString(18, campos[33].trim() + " ");
                        }
                        ps.setString(19, campo37);
                        ps.setString(20, campo38);
                        // The file id is turned into text by string concatenation.
                        ps.setString(21, id + "");  //ID del Archivo
                        ps.setString(22, "1");  //ESTADO
                        ps.setString(23, valorNo);
                        ps.setString(24, valorSi);
                        ps.setString(25, "PARTNER");
                        ps.addBatch();

                        // count counts only the lines added to the batch, so blank lines do not
                        // move the 500-row boundaries.
                        count++;

                        // execute every 500 rows
                        if (count % batchSize == 0) {

                            // Sends every 500 staged lines, e.g. 1234 lines are sent at 500 and
                            // 1000, and the final flush sends the last 234.
                            ps.executeBatch();
                            System.out.println("batch:" + count);
                        }

                    }
                    // flush a last time
                    ps.executeBatch();

                    reader.close();
                    ps.close();

                }

            } catch (Exception ex) {
                System.out.println(cds);
                setError(1, "ERROR", ex.toString());

            } finally {
                // Each close is wrapped on its own so a failure closing one resource does not keep
                // the others open.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception ex) {
                }
                try {
                    if (ps != null) {
                        ps.close();
                    }
                } catch (Exception ex) {
                }
                try {
                    rs_resultado.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Prints the stored description if an error is pending, then resets the error fields, so it
     * discards the error the getters would otherwise report.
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
     * Overwrites all three fields, so only the latest error survives.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println("ERROR" + Descripcion);
    }

    /**
     * Records the message only when no error is pending, keeping the first error.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * On success returns the result set; on failure copies code, message and description into this
     * object and returns null, which callers must check through restultCode.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
            return null;
        }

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

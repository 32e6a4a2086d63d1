/*
 * Loads a CSV file stored as a CLOB into TBCP_RM_CARTERA, in one of two column layouts chosen by
 * tipo. iniciar runs three steps on one connection: the period-and-type update from
 * ConsUpdate.construirCartera, the batch insert in batchArchivo, and the file-status update. It
 * then closes the connection. Failures are not thrown. They land in the shared restultCode,
 * mensaje and descripcion fields, and the load runs only while restultCode is 0.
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

public class ValidarCartera {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    /**
     * Chooses the file layout. 2 means seven data columns with no coordinator, and any other value
     * means eight columns. The value is also passed to construirCartera.
     */
    private int tipo;

    public ValidarCartera(long p_id, int p_periodo, String p_user, int p_tipo) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
        this.tipo = p_tipo;

    }

    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            // A blank value becomes a single space. Otherwise the value is trimmed, one character
            // is mapped to another, and quotes become spaces. replaceAll treats its first argument
            // as a regular expression, but none of these patterns holds a special character.
            return val.trim().replaceAll("\u00a4", "\u00f1").replaceAll("'", " ").replaceAll("\"", " ");
        }
    }

    public void actualizaAnteriores(Connection conn) {
        // The period update is limited to the same tipo. A failure stops batchArchivo but not the
        // status update.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirCartera(conn, periodo,tipo);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
        // Marks the file with the value 1 even if earlier steps failed, since restultCode is not
        // checked here.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (this.restultCode == 0) {
            try {
                // Here conn is the db.conn class, not a connection, because the parameter is named
                // conn1.
                ResultadoSelect rs = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                this.rs_resultado = validarDatos(rs);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if (this.restultCode == 0) {
            try {
                hashtable = new Hashtable<String, String>();
                // Each row returned carries one CSV file in ARCHIVO, read through its ASCII stream
                // as ISO-8859-1.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream inputStream = null;
                    inputStream = archivo.getAsciiStream();

                    String charset = "ISO-8859-1";
                    BufferedReader br
                            = new BufferedReader(
                                    new InputStreamReader(
                                            inputStream,
                                            charset
                                    )
                            );
                    StringBuilder sb = new StringBuilder();

                    PreparedStatement ps;
                    // The two statements list COORDINADOR and CLASE_ASESOR in opposite order. For
                    // tipo 2, field 6 goes to CLASE_ASESOR and the constant at parameter 8 goes to
                    // COORDINADOR. Otherwise field 6 goes to COORDINADOR and field 7 to
                    // CLASE_ASESOR. TIPO is a literal '2' or '1' and ESTADO is 1.
                    if (tipo == 2) {
                        ps = conn1.prepareStatement("INSERT INTO TBCP_RM_CARTERA\n"
                                + "(NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR, NOMBRE_ASESOR, CLASE_ASESOR, COORDINADOR, PERIODO, TIPO, ESTADO)\n"
                                + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '2', 1)");
                    } else {
                        ps = conn1.prepareStatement("INSERT INTO TBCP_RM_CARTERA\n"
                                + "(NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR,NOMBRE_ASESOR, COORDINADOR, CLASE_ASESOR, PERIODO, TIPO, ESTADO)\n"
                                + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '1', 1)");
                    }
                    int batchSize = 500;
                    int count = 0;
                    // La primera línea es el encabezado y se descarta
                    String line = br.readLine();
                    while ((line = br.readLine()) != null) {
                        try {
                            // This is a plain comma split. A field containing a comma shifts later
                            // columns. Trailing empty fields are kept as empty strings.
                            String[] values1 = line.split(",", -1);
                            ps.setString(1, validarString(values1[0].trim()));
                            ps.setString(2, validarString(values1[1].trim()));
                            ps.setString(3, validarString(values1[2].trim()));
                            ps.setString(4, validarString(values1[3].trim()));
                            ps.setString(5, validarString(values1[4].trim()));
                            ps.setString(6, validarString(values1[5].trim()));
                            ps.setString(7, validarString(values1[6].trim()));
                            // A tipo-2 line needs only fields 0 to 6. An eight-column file loaded
                            // as tipo 2 ignores its last field.
                            if (tipo == 2) {
                                ps.setString(8, "N/A");
                            } else {
                                ps.setString(8, validarString(values1[7].trim()));
                            }
                            // PERIODO always comes from the constructor argument, never from the
                            // file.
                            ps.setInt(9, periodo);
                            ps.addBatch();
                        } catch (Exception ex2) {
                            // A line that fails to bind is reported and left out, but the loop
                            // goes on. validarDatosVacios keeps only the first such line as the
                            // description, and restultCode becomes 1.
                            System.out.println("Fuera de lista");
                            validarDatosVacios("Fuera de lista: " + line + " - " + ex2.toString());
                        }
                        // Failed lines are counted too, so a flush can send fewer than 500 rows.
                        count++;
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Sends the last partial group. For example, 1,234 counted lines flush at 500
                    // and 1,000, and this call sends the rest.
                    ps.executeBatch();
                    br.close();
                }
            } catch (Exception ex) {
                // An exception outside the per-line handler, such as one from executeBatch or
                // readLine, ends the whole load and replaces any earlier recorded error.
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the pending description if there is one, then resets the three error fields.
     */
    private void procesarResultado(double resultado) {
        if (this.restultCode != 0) {
            System.out.println(this.descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int _restultCode, String _mensaje, String _descripcion) {
        this.restultCode = _restultCode;
        this.mensaje = _mensaje;
        this.descripcion = _descripcion;
        System.out.println(_descripcion);
    }

    /**
     * Keeps the first error. Once restultCode is non-zero, later descriptions are dropped.
     */
    private void validarDatosVacios(String _descripcion) {
        if (restultCode == 0) {
            setError(1, "ERROR", _descripcion);
        }
    }

    /**
     * A non-zero code from the query is copied here and null is returned. batchArchivo then skips
     * the row loop because restultCode is no longer 0.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        }

        this.restultCode = result.getRestultCode();
        this.mensaje = result.getMensaje();
        this.descripcion = result.getDescripcion();
        System.out.println(descripcion);
        return null;
    }

    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

}

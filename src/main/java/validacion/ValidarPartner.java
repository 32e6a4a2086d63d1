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
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.SQLRunnable;

/**
 * Loads the partner file stored under id and inserts or updates one TBCP_FM_PARTNER row per line,
 * then sets the file's state to 1. Failures are recorded in restultCode, mensaje and descripcion
 * instead of being thrown.
 */
public class ValidarPartner {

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

    public ValidarPartner(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    /**
     * The file state is updated even when batchArchivo has recorded an error. Unlike the
     * percentage loaders, this class does not call actualizaAnteriores first.
     */
    public void iniciar() {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        batchArchivo(conn1);
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();

    }

    /**
     * A blank or whitespace-only value becomes a single space, and anything else is trimmed. A
     * null value throws NullPointerException.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirKam(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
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

    // lee el archivo y registra o actualiza cada partner
    private void batchArchivo(Connection conn1) {
        int estado = 0;
        // Each phase runs only while restultCode is 0, so the first failure stops the phases after
        // it.
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                // On a failed query validarDatos returns null but also sets restultCode, so the
                // next block is skipped and the null is never read.
                this.rs_resultado = validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (restultCode == 0) {
            try {
                hashtable = new Hashtable();
                while (this.rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = this.rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                    try {
                    String line;
                    String cod_partner, nombre, factor, Supervisor;

                    // The first line is a header. An empty CLOB yields null here, and the loop
                    // below does not run.
                    line = reader.readLine(); // saltamos la cabecera
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // This is a plain comma split with no quoting, and trailing empty fields
                        // are kept. For example, "P1,Name,," gives four elements. A line with fewer
                        // than four fields throws, and the outer catch then stops the rest of the
                        // file, while rows already written stay.
                        String[] array1 = line.split(",", -1);
                        cod_partner = validarString(array1[0].trim());
                        nombre = validarString(array1[1].trim());
                        factor = validarString(array1[2].trim());
                        Supervisor = validarString(array1[3].trim());
                        // Each line is written at once with its own queries, and there is no
                        // batching.
                        validarDatosExtra(cod_partner.trim(), nombre, factor, Supervisor, conn1);
                    }
                    } finally {
                        reader.close();
                    }
                }
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }

    }

    // Actualiza el partner si ya existe con ese codigo; si no, lo inserta
    private int validarDatosExtra(String cod_partner, String p_nombre, String factor, String supervisor,
                                  Connection conn) throws SQLException {
        // Returns the existing ID when a row is updated and 0 when a new row is inserted.
        int respuesta = 0;

        String query = "SELECT ID \n"
                + "FROM TBCP_FM_PARTNER \n"
                + "WHERE CODIGO = ? AND ESTADO = 1";

        List<Map> rs = SQLRunnable.runQuery(query, conn, cod_partner);

        // Only rows with ESTADO = 1 match. Inserts also use ESTADO 1, so loading the same code
        // again updates it instead of inserting a duplicate. If several rows match, only the first
        // is updated.
        if (rs.size() > 0) {
            // ID is the only selected column, so the first value of the first row's map is that
            // ID.
            respuesta = Integer.parseInt(rs.get(0).values().toArray()[0].toString());
            String query_update = "UPDATE TBCP_FM_PARTNER SET NOMBRE = ?, FACTOR_MULTIPLICADOR  = ?, SUPERVISOR = ? WHERE ID = ?";
            SQLRunnable.runQuery(query_update, conn, p_nombre, factor, supervisor, respuesta);
        } else {
            String query_insert = "INSERT INTO TBCP_FM_PARTNER (CODIGO, NOMBRE, FACTOR_MULTIPLICADOR, ESTADO, SUPERVISOR) \n"
                    + "VALUES (?, ?, ?, ?, ?) ";
            SQLRunnable.runQuery(query_insert, conn, cod_partner, p_nombre, factor, 1, supervisor);
        }

        return respuesta;
    }

    /**
     * "SI" in any letter case maps to 1, and every other value maps to 0.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    /**
     * Método que resetea las variables de resultado, antes de una nueva
     * iteración
     */
    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Método que setea el codigo de error recibido al result code
     *
     * @param code - Código a enviar
     * @param mensaje - Mensaje de Error
     * @param Descripcion - Descripcion ó query con el error
     */
    private void setError(int code, String mensaje, String Descripcion) {
        // This overwrites any earlier error, so the last failure is the one reported.
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Método que valida que el mensaje recibido como parámetro no haya llenado
     * previamente los valores, para evitar sobreescribir y tener disponible el
     * primer error
     *
     * @param mensaje
     */
    private void validarDatosVacios(String mensaje) {
        // Records the message only if no error is set yet, so the first error is kept.
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Método que extrae el ResultSet del resultado de la consulta; si hubo
     * error, copia el código y los mensajes del resultado
     *
     * @param result - Resultado de la consulta
     * @return resultado - Resulset donde se encuentran las variables con
     * resultado. Retorna null, en caso se produzca algún error en la conexión a
     * la BBDD.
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

    /**
     * @return the resultCode
     */
    public int getResultCode() {
        return restultCode;
    }

    /**
     * @return the mensaje
     */
    public String getMensaje() {
        return mensaje;
    }

    /**
     * @return the descripcion
     */
    public String getDescripcion() {
        return descripcion;
    }
}

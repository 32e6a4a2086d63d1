/*
 * Reads uploaded CSV files of new-sale percentages from the database and inserts one row per valid
 * line into TBCP_PORCENTAJE_VENTA_NUEVA. iniciar opens one connection and runs three steps on it
 * in order: the period update from ConsUpdate, the file parse and batch insert, and then the
 * update built by construirActualizaArchivo with 1 and this file id. Errors are never thrown to
 * the caller. Each step records them in restultCode, mensaje and descripcion, and batchArchivo
 * skips its work once restultCode is non-zero. Group names in the file are turned into IDs through
 * a lookup that caches hits in hashtable for the current run.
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

public class ValidarPorcentaje {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error so far; a failing step sets it to 1 or to the code copied from a failed
     * query, and the getters expose it after iniciar.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    /**
     * Maps a group name from the file to its ID as text; it is recreated at the start of each
     * load, so cached lookups last only for one run.
     */
    private Hashtable<String, String> hashtable;

    public ValidarPorcentaje(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    public void iniciar() {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        // If this update fails, restultCode becomes 1 and batchArchivo inserts nothing, but
        // ActualizaEstadoArchivo still runs because it does not check restultCode.
        actualizaAnteriores(conn1);
        batchArchivo(conn1);
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();

    }

    private String validarString(String val) {
        // Blank or whitespace-only input becomes a single space and anything else is trimmed, so "
        // " gives " " and " Plan A " gives "Plan A".
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirPorcentajeVenta(conn, periodo);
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

    // lee el archivo e inserta por lotes los porcentajes de venta nueva
    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (restultCode == 0) {
            try {
                // validarDatos copies any query error into the result fields and returns null; the
                // restultCode check below keeps that null from being read.
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                this.rs_resultado = validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (restultCode == 0) {
            BufferedReader reader = null;
            PreparedStatement ps = null;
            try {
                hashtable = new Hashtable();
                // Each returned row holds one file in its ARCHIVO CLOB, which is read as
                // ISO-8859-1 text with its first line dropped as a header.
                while (this.rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = this.rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    ps = conn1.prepareStatement("INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA (AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO) VALUES (?, ?, ?, ?, ?, ?)");
                    int batchSize = 500;
                    int count = 0;
                    line = reader.readLine(); // saltamos la cabecera
                    while ((line = reader.readLine()) != null) {
                        // The limit of -1 keeps trailing empty fields, so "G1,12,5%,," yields five
                        // elements; a line with fewer than five fields makes array1[4] throw, and
                        // the inner catch skips that row.
                        String[] array1 = line.split(",", -1);

                        try {
                            // Fields are group name, term, percentage, description and SI flag,
                            // with ESTADO always 1; a parse failure such as "doce" for the term
                            // drops only that row.
                            ps.setInt(1, buscarIdAgrupacion(array1[0].trim(), conn1));
                            ps.setInt(2, Integer.parseInt(array1[1].trim()));
                            // The percent sign is removed before parsing, so "12.5%" is stored as
                            // 12.5.
                            ps.setDouble(3, Double.parseDouble(array1[2].trim().replace("%", "")));
                            ps.setString(4, validarString(array1[3].trim()));
                            ps.setInt(5, validarValor(array1[4].trim()));
                            ps.setInt(6, 1);
                            ps.addBatch();
                        } catch (Exception ex) {
                            // se omiten las filas con datos invalidos
                        }
                        count++;
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Guardamos los registros pendientes
                    ps.executeBatch();
                    reader.close();
                    ps.close();
                }
            } catch (Exception ex) {
                // Any I/O or SQL failure here stops the remaining lines and files; this method
                // does nothing to roll back batches already sent.
                setError(1, "ERROR", ex.toString());
            } finally {
                // Close failures are swallowed so that the error already recorded by the catch is
                // kept.
                try {
                    if (reader != null) reader.close();
                } catch (Exception ex) {
                }
                try {
                    if (ps != null) ps.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    private int buscarIdAgrupacion(String p_nombre, Connection conn1) {
        // Only IDs that were found are cached, so a missing name queries the database again on
        // every line that names it; it yields 0, and that 0 is inserted as the group ID.
        String result = hashtable.get(p_nombre);
        if(result != null) return Integer.parseInt(result);
        ResultSet Agrupacion = null;
        try {
            ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetAgrup(p_nombre));
            Agrupacion = validarDatos(resultTable);
            if (Agrupacion.next()) {
                String resultstr = Agrupacion.getString("ID");
                hashtable.put(p_nombre, resultstr);
                return Integer.parseInt(resultstr);
            } else {
                return 0;
            }
        } catch (SQLException ex) {
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            return 0;
        }
    }

    private int validarValor(String p_nombre) {
        // The comparison ignores case, so "si" or "Si" gives 1 and anything else, including a
        // blank, gives 0.
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Método para procesar el resultado obtenido
     *
     * @param resultadoVentaNueva - Resultado obtenido
     */
    private void procesarResultado(double resultadoVentaNueva) {
        // Only a recorded error is printed, but the reset below clears it either way, so getters
        // read after this call report no error.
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
        // Unlike validarDatosVacios, this overwrites an earlier error, so the getters report the
        // latest failure.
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

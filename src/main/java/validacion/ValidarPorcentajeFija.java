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
import utils.SQLRunnable;

/**
 * Loads the file stored under id, runs construirPorcentajeRenovaF for the period, and inserts each
 * line into TBCP_PORCENTAJE_RENOVACION in batches of 500. The file's state is then set to 1.
 */
public class ValidarPorcentajeFija {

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

    public ValidarPorcentajeFija(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    /**
     * actualizaAnteriores runs before the inserts. If it fails, batchArchivo is skipped, but the
     * file state is still updated.
     */
    public void iniciar() {
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        actualizaAnteriores(conn1);
        batchArchivo(conn1);
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();

    }

    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirPorcentajeRenovaF(conn, periodo);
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

    // lee el archivo e inserta por lotes los porcentajes de renovacion
    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (restultCode == 0) {
            try {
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
                while (this.rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = this.rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    ps = conn1.prepareStatement("INSERT INTO TBCP_PORCENTAJE_RENOVACION (AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, ESTADO) VALUES (?, ?, ?, ?, ?, ?, ?)");
                    int batchSize = 500;
                    int count = 0;
                    line = reader.readLine(); // saltamos la cabecera
                    while ((line = reader.readLine()) != null) {
                        String desc = "";
                        String[] array1 = line.split(",");

                        try {
                            // The sixth column is optional and defaults to "". Because split drops
                            // trailing empty fields, "3,12,5,2,SI," also ends up here with "".
                            desc = array1[5].trim();
                        } catch (Exception ex) {
                            // la descripcion es opcional
                        }

                        // AGRUPACION_F must already be a numeric ID, with no lookup by name.
                        ps.setInt(1, Integer.parseInt(array1[0].trim().toString()));
                        ps.setInt(2, Integer.parseInt(array1[1].trim()));
                        // The percent sign is stripped. For example, "10%" becomes 10.0, and the
                        // same applies to DOWNGRADE.
                        ps.setDouble(3, Double.parseDouble(array1[2].trim().replace("%", "")));
                        ps.setDouble(4, Double.parseDouble(array1[3].trim().replace("%", "")));
                        // MAYOR is stored as raw text with a space appended, so "SI" is stored as
                        // "SI " and an empty field as " ". validarValor is not applied here.
                        ps.setString(5, array1.length > 4 ? array1[4].trim() + " " : " ");
                        ps.setString(6, desc);
                        ps.setInt(7, 1);
                        ps.addBatch();
                        count++;
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Guardamos los registros pendientes
                    ps.executeBatch();
                    ps.close();
                    reader.close();
                }
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            } finally {
                SQLRunnable.cerrar(ps);
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        // se ignora el error al cerrar
                    }
                }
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
     * Método para procesar el resultado obtenido
     *
     * @param resultadoVentaNueva - Resultado obtenido
     */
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

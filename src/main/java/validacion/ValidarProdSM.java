/*
 * Loads a comma-separated product list into tbcp_prod_sin_comision, as CODIGO, NOMBRE and ESTADO
 * 1, from the ARCHIVO CLOB of each row that the construirGetArchivo query returns for id. iniciar
 * opens one connection and runs three steps in order: the statement from construirProd for the
 * period, the batched load, and the statement from construirActualizaArchivo. It then closes the
 * connection. Caught errors are stored in restultCode, mensaje and descripcion instead of being
 * thrown, and a nonzero code skips the load.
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

public class ValidarProdSM {
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error is recorded; batchArchivo checks it before fetching the files and again
     * before loading them.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo = 0;
    private String user;

    private Hashtable<String, String> hashtable;

    public ValidarProdSM(long p_id, int p_periodo, String p_user){
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * A failure recorded by actualizaAnteriores makes batchArchivo skip the load;
     * ActualizaEstadoArchivo runs whatever restultCode holds.
     */
    public  void iniciar(){
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        actualizaAnteriores(conn1);
        batchArchivo(conn1);
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();
    }

    /**
     * Returns the trimmed value, or one space when the value is empty or only whitespace: " P1 "
     * gives "P1" and "" gives " ".
     */
    private String validarString(String val){
        if (val.trim().length() == 0){
            return " ";
        }
        return val.trim();
    }

    public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirProd(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }
    }

    /**
     * Runs the statement from construirBatch and records any failure; iniciar does not call it.
     */
    public void validarArchivo(Connection conn){
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }
    }



    private void batchArchivo(Connection conn1){
        int estado = 0;

        if (restultCode == 0){
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, cons.construirGetArchivo(id));
                // When the query reports an error through its result code, validarDatos records it
                // and returns null, and the next check keeps that null from being read.
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR" ,ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //buscamos registros y creamos el objeto que inserta masivamente los datos
        if (restultCode == 0) {
            try {
                hashtable = new Hashtable<String, String>();

                // Each row holds one file; any exception ends this file and all later ones.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();

                    String charset = "ISO-8859-1";
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));

                    StringBuilder value = new StringBuilder();

                    PreparedStatement ps = conn1.prepareStatement("INSERT INTO tbcp_prod_sin_comision (CODIGO, NOMBRE, ESTADO) VALUES (?, ?, ?)");
                    try {

                    int batchSize = 500;
                    int count = 0;

                    String[] array1;
                    // Discards the first line as a header, since the loop overwrites line before
                    // using it.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {

                        // Skips empty and whitespace-only lines without counting them toward the
                        // batch.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // Both fields are required. A line without a comma throws on array1[1],
                        // and the outer catch abandons the remaining lines and files. "P1," keeps
                        // its empty second field, stored as " ". Fields after the second are
                        // ignored.
                        array1 = line.split(",", -1);

                        ps.setString(1, validarString(array1[0]));
                        ps.setString(2, validarString(array1[1]));
                        ps.setInt(3, 1);
                        ps.addBatch();

                        // With 1234 data lines, batches go out at 500 and 1000, and the call after
                        // the loop sends the last 234.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    ps.executeBatch();
                    } finally {
                        // The statement is closed before the reader, and this block is reached
                        // whether or not the load threw.
                        ps.close();
                        reader.close();
                    }

                }
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    private int validarValor(String p_nombre){
        if (p_nombre.equalsIgnoreCase("SI")){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Prints the description when an error is recorded, then clears the error state.
     */
    private void procesarResultado(double resultadoVentaNueva){
        if (restultCode != 0){
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult(){
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion){
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records the message only when no error is recorded yet, so the first one is kept.
     */
    private void validarDatosVacios(String mensaje){
        if (restultCode == 0){
            setError(1,"ERROR", mensaje );
        }
    }

    /**
     * Passes the rows through on result code 0; otherwise it copies the code, message and
     * description into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result){
        if (result.getRestultCode() == 0){
            return result.getRs();
        }else{
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion =  result.getDescripcion();
            System.out.println(descripcion);
            return null;
        }
    }

    /**
     * A value of 0 after a run means no step recorded an error; otherwise mensaje and descripcion
     * hold the last error recorded.
     */
    public int getResultCode(){
        return restultCode;
    }

    public String getMensaje(){
        return mensaje;
    }

    public String getDescripcion(){
        return descripcion;
    }
}

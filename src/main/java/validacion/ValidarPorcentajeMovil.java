/*
 * Loads comma-separated percentage rows into TBCP_PORCENTAJE_EJECUTIVO from the ARCHIVO CLOB of
 * each row that the construirGetArchivo query returns for id. iniciar opens one connection and
 * runs three steps in order: the statement from construirPorcentajeRenovaM for the period, the
 * batched load, and the statement from construirActualizaArchivo. It then closes the connection.
 * Caught errors are stored in restultCode, mensaje and descripcion instead of being thrown, and a
 * nonzero code skips the load. Each line's grouping name becomes a numeric ID through a lookup
 * query whose answers are cached for the run.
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

public class ValidarPorcentajeMovil {
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error is recorded. setError and validarDatos set it, and batchArchivo checks it
     * before fetching the files and again before loading them.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;

    /**
     * Name-to-ID cache for buscarIdAgrupacion. It is created anew at the start of each load and
     * shared by all lines of all files in that load.
     */
    private Hashtable<String, String> hashtable;

    public ValidarPorcentajeMovil(long p_id, int p_periodo, String p_user){
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * A failure recorded by actualizaAnteriores makes batchArchivo skip the load, while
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
     * Returns the trimmed value, or one space when the value is empty or only whitespace.
     */
    private String validarString(String val){
        if (val.trim().length() == 0){
            return " ";
        }
        return val.trim();
    }

    public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirPorcentajeRenovaM(conn, periodo);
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
                // When the query reports an error through its result code instead of throwing,
                // validarDatos records it and returns null, and the next check keeps that null
                // from being read.
                ResultadoSelect resultTable = conn.viewTable(conn1, cons.construirGetArchivo(id));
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

                // Each row holds one file; an exception on any line ends this file and all later
                // ones.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();

                    String charset = "ISO-8859-1";
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                    PreparedStatement ps = null;
                    try {

                    StringBuilder value = new StringBuilder();

                    ps = conn1.prepareStatement("INSERT INTO TBCP_PORCENTAJE_EJECUTIVO (AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO) VALUES (?, ?, ?, ?, ?, ?)");

                    int batchSize = 500;
                    int count = 0;

                    String[] array1;
                    // Discards the first line as a header, since the loop overwrites line before
                    // using it.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {
                        String desc = "";

                        array1 = line.split(",");

                        // The description is optional. "G1,E1,10%,20%" and "G1,E1,10%,20%," both
                        // split into four fields, because split drops trailing empty strings, so
                        // desc stays empty.
                        try {
                            desc = array1[4].trim();
                        }catch (Exception ex){

                        }

                        ps.setInt(1, buscarIdAgrupacion(array1[0].trim(),conn1));
                        ps.setString(2, array1[1].trim());
                        // Strips the percent sign before parsing, so "12.5%" is stored as 12.5; a
                        // non-numeric value throws and ends the load.
                        ps.setDouble(3, Double.parseDouble(array1[2].trim().replace("%","")));
                        ps.setDouble(4, Double.parseDouble(array1[3].trim().replace("%","")));
                        ps.setString(5, desc);
                        ps.setInt(6, 1);
                        ps.addBatch();

                        // With 1234 lines, batches go out at 500 and 1000, and the call after the
                        // loop sends the last 234.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    ps.executeBatch();
                    } finally {
                        // The nested finally closes the reader even if closing the statement
                        // throws.
                        try {
                            if (ps != null) ps.close();
                        } finally {
                            reader.close();
                        }
                    }

                }
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    /**
     * Returns the cached ID for a known name; otherwise it caches the ID column of the first row
     * from the construirGetAgrupM query. No match returns 0 without caching, so later lines with
     * that name query again. An SQLException records the error and also returns 0, and the caller
     * keeps inserting.
     */
    private int buscarIdAgrupacion(String p_nombre, Connection conn1){
        String result = hashtable.get(p_nombre);
        if (result != null){
            return Integer.parseInt(result);
        }

        ResultSet Agrupacion = null;
        try {
            ResultadoSelect resultTable = conn.viewTable(conn1, cons.construirGetAgrupM(p_nombre));
            Agrupacion = validarDatos(resultTable);

            if (Agrupacion.next()){
                String resultstr =  Agrupacion.getString("ID");
                hashtable.put(p_nombre,resultstr);
                return Integer.parseInt(resultstr);
            }else{
                return 0;
            }

        } catch (SQLException ex) {
            setError(1, "ERROR" ,ex.toString());
            Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            return 0;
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

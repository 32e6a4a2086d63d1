/*
 * Stages a sales file stored as a CLOB for the record given by id in TBCP_BATCH and moves it into
 * the sales tables for the period. iniciar opens one connection and runs the steps in a fixed
 * order: update earlier PARTNER rows, stage the file lines in batches, validate the staged rows,
 * invalidate earlier VENTA data, copy the batch into the sales tables, then update the file status
 * and run the two order statements. Every step records failures in restultCode, mensaje and
 * descripcion instead of throwing. Once an error is recorded, staging, invalidation and the copy
 * are skipped; the other steps still run.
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

public class ValidarVentasNuevas {
    
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Zero until a step fails; batchArchivo, the invalidation and the copy check it, and a later
     * error overwrites an earlier one.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    
    public ValidarVentasNuevas(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }
    
        
    /**
     * Order matters: earlier PARTNER rows for the period are updated before the new file is loaded
     * into TBCP_BATCH. Batch rows are validated before earlier VENTA data is invalidated. Only
     * then are batch rows moved into the sales tables. The invalidation and the move run only
     * while restultCode is 0, so a failed load leaves the period's earlier sales as they were. The
     * file status update always runs, as in the other loaders, so the file ends FINALIZADO.
     */
    public void iniciar(){
    
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        // Runs before batchArchivo, so it executes even when the file later fails to load; an
        // error here stops the file from being staged.
        actualizaAnterioresBatch(conn1);
        batchArchivo(conn1);
        
        //VALIDAMOS LOS DATOS CARGADOS EN LA TABLA BATCH
        validarArchivo(conn1);
        
        //INVALIDAMOS LOS DATOS YA EXISTENTES PARA EL CÁLCULO DEL PERIODO
        if (restultCode == 0) {
            actualizaAnteriores(conn1);
        }
        
        //TRANSFERIMOS LOS DATOS DE LA TABLA BACH A LAS TABLAS DE VENTA 
        if (restultCode == 0) {
            insertarVentas(conn1);
        }
        
        //ACTUALIZA EL ESTATUS DEL ARCHIVO
        ActualizaEstadoArchivo(conn1);
        
        //ACTUALIZAMOS ORDEN
        
        ActualizaOrden(conn1);
        // Both order updates run whatever restultCode holds, after the status update, and a
        // failure in either overwrites the recorded error.
        ActualizaOrden2(conn1);
        conexion.ConnectionClose();
    
    }

    /**
     * Blank values become a single space; others are only trimmed, with no character replacement,
     * unlike the user loader.
     */
    private String validarString(String val){
        if(val.trim().length()==0){
            return " ";
        }
        
        return val.trim();
    }
    
     /**
      * Runs the statement from ConsUpdate.construirActualizaOrden, which receives neither the
      * period nor the file id.
      */
     public void ActualizaOrden(Connection conn){
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaOrden(conn);
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }
    
    public void ActualizaOrden2(Connection conn){
         ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaOrden2(conn);
         PreparedStatement stmt;
         stmt = ventas.getRs();
         try {
             stmt.execute();
         }catch (Exception ex) {
             setError(1, "ERROR", ex.toString());
         }

    }
     public void ActualizaEstadoArchivo(Connection conn){
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
     
     /**
      * Passes periodo and "VENTA" to construirActualizaVenta; iniciar calls it only while no error
      * is recorded.
      */
     public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaVenta(conn, periodo, "VENTA");
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
     /**
      * Passes periodo and "PARTNER" to construirActualizaVenta2; as the first step of iniciar it
      * runs before any error can be recorded.
      */
     public void actualizaAnterioresBatch(Connection conn){
        ResultadoPrepararUpdate ventas =  ConsUpdate.construirActualizaVenta2(conn, periodo, "PARTNER");
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
    /**
     * Passes "VENTA", 1, periodo, the loading user and the file id to
     * construirSelect_Insert_venta; a failure is recorded, not thrown.
     */
    public void insertarVentas(Connection conn){
        ResultadoPrepararInsert ventas =  ConsInsert.construirSelect_Insert_venta("VENTA", 1, periodo, user, id,conn);
        PreparedStatement stmt;
        stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }
    
    
    /**
     * Executes the statement from ConsUpdate.construirBatch; a failure here blocks the
     * invalidation and the copy in iniciar.
     */
    public void validarArchivo(Connection conn){
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt;
        stmt = PrepIns.getRs();
        try {
            stmt.execute();
        }catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }
    
     //OBTENEMOS EL ARCHIVO ALOJADO EN LA BASE DE DATOS
    private void batchArchivo(Connection conn1){
        
        int estado = 0;
        if (restultCode == 0){
            try {
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        if(restultCode == 0) {
            // Counts every line read after the header, blank ones included, and is printed when
            // the load fails to help locate the bad line.
            int cds = 0;
            try {
                while (rs_resultado.next()) {
                    estado = 1; 
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1" ;                          
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream,charset));
                    StringBuilder builder = new StringBuilder();
                 
                    // One prepared statement per file; values bind by position, so the setString
                    // calls below must follow this column list: CAMPO1 to CAMPO21, then ESTADO,
                    // then CAMPO22 to CAMPO24.
                    PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_BATCH (CAMPO1, CAMPO2, CAMPO3, CAMPO4,CAMPO5,CAMPO6,CAMPO7,CAMPO8,CAMPO9,CAMPO10,CAMPO11,CAMPO12,CAMPO13,CAMPO14,CAMPO15,CAMPO16,CAMPO17,CAMPO18,CAMPO19,CAMPO20,CAMPO21, ESTADO,CAMPO22,CAMPO23,CAMPO24) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)"); 
                    try {
                    int batchSize = 500;
                    int count = 0;                 
                    // The first line is read and discarded as a header; the loop starts at the
                    // second line.
                    String line =reader.readLine();
                    while ((line = reader.readLine()) != null) { 
                            cds++;
                            String campo37 = " ";
                            String campo38 = " ";
                            String valorNo = "NO";
                            String valorSi = "SI";                             
                            String campo35 = " ";
                            if (line.trim().length() == 0) {
                                continue;
                            }
                            // split without a limit drops trailing empty fields, so the array ends
                            // at the last non-empty column. Indexes up to 35 are read directly: a
                            // line whose last non-empty value comes before index 35 throws, which
                            // ends the whole load through the outer catch.
                            String[] array1 = line.split(",");
                            try {
                                // Columns 37 and 38 are optional: a missing index keeps the
                                // single-space default, and a present one is trimmed with one
                                // trailing space added.
                                campo37 = array1[37].trim()+" ";
                            } catch (Exception e) { }
                            try {
                                campo38 = array1[38].trim()+" ";
                            } catch (Exception e) { }

                            // File columns are stored out of order: column 8 goes to CAMPO1, 6 to
                            // CAMPO2, 0 to CAMPO3 and 35 to CAMPO6.
                            ps.setString(1, validarString(array1[8]));
                            ps.setString(2, validarString(array1[6]));
                            ps.setString(3, validarString(array1[0]));
                            ps.setString(4, validarString(array1[1]));
                            ps.setString(5, validarString(array1[2]));
                            ps.setString(6, validarString(array1[35]));
                            ps.setString(7, validarString(array1[4]));
                            ps.setString(8, validarString(array1[5]));
                            ps.setString(9, validarString(array1[7]));
                            ps.setString(10, validarString(array1[15]));
                            ps.setString(11, validarString(array1[16]));
                            ps.setString(12, validarString(array1[17]));
                            ps.setString(13, validarString(array1[25]));
                            ps.setString(14, validarString(array1[26]));
                            ps.setString(15, validarString(array1[28]));
                            ps.setString(16, validarString(array1[29]));
                            ps.setString(17, validarString(array1[32]));

                            // A blank column 33 is stored as "-2"; otherwise it is trimmed with a
                            // trailing space added, not passed through validarString.
                            if(array1[33].trim().length()==0){
                                ps.setString(18, "-2");
                            }
                            else{
                                ps.setString(18, array1[33].trim()+" ");
                            }
                            ps.setString(19, campo37);
                            ps.setString(20, campo38);
                            // CAMPO21 holds the file id as text, so each staged row carries the id
                            // of this load.
                            ps.setString(21, id+"");

                             // Fixed values for every row: ESTADO "1", CAMPO22 "NO", CAMPO23 "SI"
                             // and CAMPO24 "VENTA".
                             ps.setString(22, "1");
                             ps.setString(23, valorNo);
                             ps.setString(24, valorSi);
                             ps.setString(25, "VENTA");

                            ps.addBatch();
                            count++;

                            // Sends every 500 rows; the call after the loop sends the rest.
                            // Example: 1234 rows go out as 500, 500 and 234.
                            if (count % 500 == 0) {
                                ps.executeBatch();
                                System.out.println("batch:" + count);
                            }
                            
                    }
                 
                    ps.executeBatch();
                    } finally {
                        // Closes the statement and reader even if a line fails, before the error
                        // reaches the outer catch.
                        ps.close();
                        reader.close();
                    }
                }
            } catch (Exception ex) {
                // Any failure stops the remaining lines and files; batches already sent are not
                // removed here.
                System.out.println(cds);
                setError(1, "ERROR", ex.toString());
            } finally {
                try {
                    // The result set is closed on success and on failure; an error while closing
                    // is ignored.
                    rs_resultado.close();
                } catch (SQLException e) { }
            }
        }
    }
    
    
    /**
     * Prints the pending error, if any, then resets the error state to no error.
     */
    private void procesarResultado(double resultadoVentaNueva){
        if(restultCode!=0){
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
        // Overwrites any earlier error and prints the description with an "ERROR" prefix.
        System.out.println("ERROR"+Descripcion);
    }
    
    /**
     * Records the message only when no error is pending, so the first error is kept.
     */
    private void validarDatosVacios(String mensaje){
        if(restultCode==0){
            setError(1, "ERROR", mensaje);
        }
    }
    
    /**
     * Returns the result set on success; otherwise copies the error fields from the select result
     * and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode()==0){
            return result.getRs();
        }else{
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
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

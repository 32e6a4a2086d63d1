/*
 * Runs a shorter batch for one periodo than etl. It runs the two cartera duplicate steps, then the
 * construirAnterioresFijos step, then inserts from ConsInsert's rf, rfs and E1 builders, and
 * finally calls ActualizaEstadoArchivo for archi. Each step executes one prepared statement on
 * conn and, on failure, records the error in restultCode, mensaje and descripcion instead of
 * stopping, so the getters report only the last failure. The other public step methods pass conn
 * to their builders, so they depend on procesar having assigned it.
 */
package formula;

import db.conn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class etl_rf {
    private     Connection conn;
    private     Connection conn2;
    

    private     int periodo;
    private     ResultSet rs_data;
    private     ResultSet rs_data_t;
    private     ResultSet rs_data_v;
    private     int restultCode = 0;
    private     String mensaje = "";
    private     String descripcion = "";
  
    private     ConsSelect cons;
    
  
    private     String user; 
    private     long archi=0;
    private     String estadoOrden="";
    private     String estadoInstalacion="";
    private     String comentario="";
    private     String primeraFactura="";
    private     String NoFactura="";
    private     String AnexoPadre="";
    private     String pagoMensualidad="";

    /**
     * Stores the arguments only; connections are opened later by procesar.
     */
    public etl_rf (int periodo,String p_user,long p_archi) {
        this.periodo=periodo;
        cons = new ConsSelect();
        this.user=p_user;
        this.archi=p_archi;       
    }
    
    /**
     * Unlike etl.procesar, this sequence has no NIT passes. The two closes at the end are ordinary
     * statements rather than a finally block, so they run only when every call before them returns
     * normally.
     */
    public void procesar(){
        conn conexion  = new conn();
        conn conexion2  = new conn();

        conn = conexion.getConn();
       conn2 = conexion2.getConn();
       
        // Duplicate handling for both cartera tables runs before the anteriores step and the
        // inserts.
        updateDuplicadosCarteraComercial();
        updateDuplicadosCarteraSoporte();
       //Anteriores
       updateAnteriores();
       //Obtiene de comercial
        obtenerComerciales();
        //soporte           
        obtenerSoporte();
        obtenerArchivosComercial();
        //Actualiza estado del archivo
          Operaciones conf = new Operaciones (conn);
         conf.ActualizaEstadoArchivo(archi);
        //Cerrar conexion
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }
    
/**
 * Runs construirIniciar for periodo on conn, recording any execute failure with setError.
 */
public void updateIniciar() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirIniciar(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Uses construirAnterioresFijos, whereas etl's updateAnteriores uses construirAnteriores;
     * procesar runs it after the duplicate steps.
     */
    public void updateAnteriores() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirAnterioresFijos(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    
    /**
     * Runs construirLimpiarCartera for periodo; an execute failure is recorded and does not throw.
     */
    public void updateLimpiarCartera() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirLimpiarCartera(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateGestor() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirGestor(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    
    public void updateDuplicados() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicados(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateK11() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirk11(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateFRS() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirfrs(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateValor1() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor1(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateLimpiarNit() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirLimpiarNit(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * First step of procesar here.
     */
    public void updateDuplicadosCarteraComercial() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicadosCarteraComercial(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Second step of procesar, directly after the commercial cartera duplicates.
     */
    public void updateDuplicadosCarteraSoporte() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicadosCarteraSoporte(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateValor2() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor2(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateValor3() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor3(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Insert built by construirSelect_Insert_rf; like every ConsInsert builder here, it takes
     * periodo before conn.
     */
    public void obtenerComerciales() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_rf(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }

    /**
     * Runs construirSelect_Insert_rfs after the rf insert and before the E1 insert.
     */
    public void obtenerSoporte() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_rfs(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Last data step of procesar, using construirSelect_Insert_E1.
     */
    public void obtenerArchivosComercial() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_E1(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     /**
      * Uses the same construirSelect_Insert_arsop builder as etl's obtenerArchivosSoporte.
      */
     public void obtenerArchivosSoporte() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_arsop(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
      

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * Replaces code, message and description together, so an earlier failure is lost, and prints
     * the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;   
        System.out.println(Descripcion);
    }

    /**
     * Sets an error only while restultCode is still 0.
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the row set on code 0. Otherwise it copies the select's code, message and
     * description into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }
    }

    /**
     * 0 when no step has recorded a failure, otherwise the code of the most recent one.
     */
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

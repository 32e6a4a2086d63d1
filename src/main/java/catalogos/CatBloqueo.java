package catalogos;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import utils.ConsSelect;
import utils.Convertor;
import utils.ResultadoSelect;

/**
 * <p>
 * Clase que implementa el método para obtener el catálogo de Bloqueo necesario.
 *</p>
 */
public class CatBloqueo {
     private Connection conn_2;
    private ResultSet rs_result;
     private int restultCode=0;
    private String mensaje="";
    private String descripcion="";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    
    /**
     * The query runs right away, so a new instance already holds either the rows or an error.
     * Check getResultCode() before using getResulSet().
     */
    public CatBloqueo(Connection conn){
        this.conn_2=conn;
        this.cons=new ConsSelect();
        procesar();
    
    }
    
    public void procesar(){
    
        getData();
    }
      //Obtener datos del query
    private void getData(){
          
        if(this.restultCode==0){
            try{
             // If the call fails, result carries a nonzero code, and validarDatos copies it into
             // this object.
             ResultadoSelect result= conn.viewTable (this.conn_2,ConsSelect.construirBLOQUEO_All());               
              this.rs_result=validarDatos(result);
                if(this.restultCode==0){
                    // This is reached only when validarDatos saw code 0, so rs_result is not the
                    // null it returns on error.
                    this.jsonArray=Convertor.getFormattedResult(this.rs_result);
                }
            }catch(SQLException ex){
                setError(1,"ERROR",ex.toString());
                Logger.getLogger(CatBloqueo.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1,"ERROR",ex.toString());
                Logger.getLogger(CatBloqueo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }        
    }     
     
    // retornar los datos de la consulta si no hubo error
    public List<JSONObject> getResulSet(){
        // This is null when the query failed or threw before conversion.
        return this.jsonArray;
    }
    
    //Limprar datos del resultado
     private void limpiarDatosResult(){
          this.restultCode=0;
        this.mensaje="";
        this.descripcion="";
    } 
    
     //Asigar un error 
     private void setError(int code,String mensaje,String Descripcion){
         this.restultCode=code;
        this.mensaje=mensaje;
        this.descripcion=Descripcion;   
     }
     
      //Validar que no hubo error al consultar los datos
    private void validarDatosVacios(String mensaje){
        if(this.restultCode==0){
             setError(1,"ERROR",mensaje);        
        }
    }
    
    // Validar datos de result y obtener el restulset
        private ResultSet validarDatos(ResultadoSelect result){
        // Code 0 means success. Any other value is passed through with its message and
        // description.
        if(result.getRestultCode()==0){
            return result.getRs();
        }else{
            this.restultCode=result.getRestultCode();
            this.mensaje=result.getMensaje();
            this.descripcion=result.getDescripcion();  
        }
        return null;
    }
        
          //retornar codigo del error
    public int getResultCode(){
        return this.restultCode;
    }
    
     //retornar mensaje, para el usuario  
    public String getMensaje(){
        return this.mensaje;
    }
  
    //retornar descripcion del error 
     public String getDescripcion(){
        return this.descripcion;
    }
    
}

/*
 * Builds a JSON-like object from a list of objReject entries and client fields set by the caller.
 * The entries, joined by commas, go into content_data, followed by telefono, anexo, cod_cliente,
 * nombre_cliente and the rechazo flag.
 */
package workflow;

import java.util.ArrayList;

public class rejectList {
    ArrayList<objReject> objList = new ArrayList<objReject>();
    
    public boolean rechazo = false;
    
    /**
     * These are public and set directly by callers; any left null is written as the quoted text
     * null.
     */
    public String str_codigoCliente, str_nombrecliente,str_anexo, str_telefono;

    public boolean isRechazo() {
        return rechazo;
    }

    public void setRechazo(boolean rechazo) {
        this.rechazo = rechazo;
    }
    

    public ArrayList<objReject> getObjList() {
        return objList;
    }

    public void setObjList(ArrayList<objReject> objList) {
        this.objList = objList;
    }
    
    @Override
    public String toString() {
        
        String inicio = "{\"content_data\":[";
        String fin = "]";
        String cuerpo = "";
        String coma = "";
        for (objReject absMap : objList) {
            cuerpo = cuerpo + String.format("%s" ,coma )+ absMap.toString();
            coma = ",";
        }        
        cuerpo = cuerpo+fin;
        cuerpo += ", \"telefono\":\""+this.str_telefono+"\"";
        cuerpo += ", \"anexo\":\""+this.str_anexo+"\"";
        cuerpo += ", \"cod_cliente\":\""+this.str_codigoCliente+"\"";
        cuerpo += ", \"nombre_cliente\":\""+this.str_nombrecliente+"\"";
        // Unlike the quoted fields above, rechazo is written without quotes, as true or false.
        cuerpo += ", \"rechazo\":" +this.rechazo+"";
        
        return inicio +cuerpo + "}";
    }

}

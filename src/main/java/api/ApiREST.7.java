package api;
import catalogos.CatPorEjecutivo;
import catalogos.CatPorRenova;
import catalogos.CatPorVN;
import catalogos.CatResumenCoordinacion;
import catalogos.CatResumenEjecutivo;
import catalogos.CatSegmentoF;
import catalogos.CatSegmentoM;

import db.conn;

import formula.Operaciones;
import java.sql.SQLException;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import utils.Security;

/**
 * Multipart REST endpoints under /api for the catalog tables. Every handler opens its own conn and
 * checks the "token" part with Security.validate against a fixed permission key. It closes the
 * connection before each response it returns. A failed check returns 401 with an empty body and
 * does no other work.
 */
@Path("/api")
public class ApiREST {

    @POST
    @Path("/delSEGMENTO_BONO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_BONO(FormDataMultiPart req) throws SQLException{
        // The "json" part is read before the token check but only used after it. If the part is
        // absent, getField returns null and json.getValue() throws only once the token has passed.
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        // A request without a "token" part gets null here, so token.getValue() throws instead of
        // producing a 401.
        FormDataBodyPart token=req.getField("token");
        // This handler checks the "cat_segmento" key, not the "cat_segmento_m" or "cat_segmento_f"
        // keys of the other segment endpoints, so it is authorised separately from them.
        boolean valid=Security.validate(token.getValue(),"cat_segmento",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        // Operaciones runs on the same connection that passed the check. Its String result becomes
        // the 200 body unchanged, so whatever it reports about the delete reaches the client as
        // is.
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_BONO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delSEGMENTO_SOPORTE")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response delSEGMENTO_SOPORTE(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        // "cat_segmenteo_soporte" is the key exactly as the check receives it. Changing its
        // spelling changes which permission authorises this endpoint.
        boolean valid=Security.validate(token.getValue(),"cat_segmenteo_soporte",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_SOPORTE(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_SEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_SEGMENTO_M(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        // Listing uses the same key as create, update and delete of SEGMENTO_M, so a token that
        // can read this catalog can also change it.
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatSegmentoM ctvn=new CatSegmentoM(conexion.getConn());
        // The connection is closed before getResulSet() is called, so the result must already be
        // built when the constructor returns. Any database read inside getResulSet would run on a
        // closed connection, so keep construction ahead of the close.
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    @POST
    @Path("/createSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/updateSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
     
    @POST
    @Path("/delSEGMENTO_M")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_M(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_m",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_M(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_SEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_SEGMENTO_F(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        // Same order as the SEGMENTO_M list: the catalog is built first, then the connection is
        // closed, then the result is serialised.
        CatSegmentoF ctvn=new CatSegmentoF(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    @POST
    @Path("/createSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/updateSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delSEGMENTO_F")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGMENTO_F(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_segmento_f",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteSEGMENTO_F(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_POR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_EJECUTIVO(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        // Every POR_EJECUTIVO endpoint below shares this key, so reading and writing are not told
        // apart.
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorEjecutivo ctvn=new CatPorEjecutivo(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/createPOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/updatePOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delPOR_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_POR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_VN(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        // "cat_por_vn" guards list, create, update and delete of POR_VN alike.
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorVN ctvn=new CatPorVN(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/createPOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/updatePOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delPOR_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_VN(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_vn",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_VN(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }

    @POST
    @Path("/all_POR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_POR_RENOVA(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        // The key is "cat_por_renovacion", not a name derived from the POR_RENOVA path. Keep the
        // two in step by hand when adding endpoints.
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        CatPorRenova ctvn=new CatPorRenova(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    @POST
    @Path("/createPOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertPOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    @POST
    @Path("/updatePOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updatePOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delPOR_RENOVA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePOR_RENOVA(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_por_renovacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deletePOR_RENOVA(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_RESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_RESUMEN_EJECUTIVO(FormDataMultiPart data) throws SQLException {
        // Builds two period strings from the "anio" and "mes" parts. periodo is year then month,
        // parsed as an int. periodoFormat is a two-digit month then the year. "moneda" is passed
        // through unchanged.
        conn conexion = new conn();
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart moneda = data.getField("moneda");
        // "moneda", "mes" and "anio" are all dereferenced before the token check. A missing part
        // makes getValue throw before any validation, so no 401 is returned for it.
        String mn=moneda.getValue();
        String mesp=mes.getValue();
        // Only this trimmed copy decides the padding. periodoFormat is built from trimmed values
        // on both branches.
        mesp=mesp.trim();
        String periodoFormat=mes.getValue().trim()+anio.getValue().trim();
        // Pads a one-character month with '0'. For example, mes "5" with anio "1000" gives
        // "051000", while mes "11" stays "111000". Month "0" also becomes "00".
        if(mesp.length() == 1){
            periodoFormat='0'+mesp.trim()+anio.getValue().trim();
        }
        // periodo joins the raw values, neither trimmed nor padded. anio "1000" with mes "5" gives
        // "10005", but with mes "05" it gives "100005". The two spellings of one month therefore
        // yield different numbers, while periodoFormat is the same for both.
        String periodo = anio.getValue() + "" + mes.getValue();
        FormDataBodyPart token=data.getField("token");
        // Validation runs only after both period strings are built. Reordering would let bad
        // tokens fail fast, but it would not change what a valid request computes.
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        // Integer.parseInt throws NumberFormatException when periodo contains a space, a sign in
        // the wrong place or any non-digit, or exceeds int range. Because periodo is untrimmed, a
        // padded field such as " 5" fails here even though periodoFormat was built fine.
        CatResumenEjecutivo ctvn = new CatResumenEjecutivo(conexion.getConn(), Integer.parseInt(periodo),mn,periodoFormat);
        // As in the other list endpoints, the catalog must be complete after construction because
        // the connection is closed before getResulSet().
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    @POST
    @Path("/createRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        // The resumen writes share "cat_resumen_ejecutivo" with the period-based listing above.
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }
    @POST
    @Path("/updateRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.updateRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/delRESUMEN_EJECUTIVO")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_EJECUTIVO(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_ejecutivo",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.deleteRESUMEN_EJECUTIVO(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
     }
    @POST
    @Path("/all_RESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces("application/json")
    public Response all_RESUMEN_COORDINACION(FormDataMultiPart data) throws SQLException{
        conn conexion=   new conn();
        FormDataBodyPart token=data.getField("token");
        boolean valid=Security.validate(token.getValue(),"cat_resumen_coordinacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        // CatResumenCoordinacion takes only the connection. Unlike the ejecutivo summary, this
        // listing reads no period or currency parts.
        CatResumenCoordinacion ctvn=new CatResumenCoordinacion(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }
        @POST
    @Path("/createRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException{
        FormDataBodyPart json=req.getField("json");
        conn conexion=   new conn();
        FormDataBodyPart token=req.getField("token");
        // Creation here shares "cat_resumen_coordinacion" with the listing, so any token that can
        // list coordination summaries can also insert them.
        boolean valid=Security.validate(token.getValue(),"cat_resumen_coordinacion",conexion.getConn());
        if(!valid){
            conexion.ConnectionClose();
            return  Response.status(Response.Status.UNAUTHORIZED).build();  
        }
        Operaciones conf=new Operaciones(conexion.getConn());
        String com=conf.insertRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();
        return Response.ok(com).build();
    }

}

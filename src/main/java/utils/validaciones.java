/*
 * Null-tolerant parsing helpers that print parse errors and return fallback values instead of
 * throwing.
 */
package utils;

public class validaciones {
    
    public static String validarString(String value){
        if(value == null)return "";
        return value.trim();
    }
    
    public static int validarInt(String value){
        // Missing input gives -1 and unparsable input gives 0, so the two cases stay distinct. The
        // input is not trimmed, so " 5" yields 0.
        if(value == null)return -1;
        int result = 0;
        try{            
            result = Integer.parseInt(value);
        }catch (Exception e) {
            System.out.println(e.toString());
        }            
        return result;
    }    
    
    public static long validarLong(String value){
        if(value == null)return -1;
        long result = 0;
        try{            
            result = Long.parseLong(value);
        }catch (Exception e) {
            System.out.println(e.toString());
        }            
        return result;
    }
    
    public static double validarDouble(String value){
        // Double.parseDouble accepts surrounding spaces. Null gives -1 and unparsable text gives
        // 0.
        if(value == null)return -1;
        double result = 0;
        try{            
            result = Double.parseDouble(value);
        }catch (Exception e) {
            System.out.println(e.toString());
        }            
        return result;
    }
    
    public static double validarDoubleCount(String value){
        // Unlike validarDouble, null gives 0 here, so missing and unparsable input both read as 0.
        if(value == null)return 0;
        double result = 0;
        try{            
            result = Double.parseDouble(value);
        }catch (Exception e) {
            System.out.println(e.toString());
        }            
        return result;
    }
}

/*
 * Mutable reply holder: code -1 and empty body until set; items gathers page bodies.
 */
package server

class ResponseObj() {

    var responseCode : Int = -1
    var response : String = ""
    var items : ArrayList<String> = arrayListOf()

    override fun toString() : String{
        return "ResponseObj(responseCode=$responseCode, response='$response')"
    }
}

/*
 * Pairs each constant with a hex string of six or eight digits and a float, both returned by
 * getters; main prints every constant's name with its string.
 */
package com.nordavio.szypgf;

public enum TypeEnum {

    /**
     * Declaration order sets ordinal() and the order of values(), which main follows.
     */
    dy("#000000",0.1f),
    yd("#FFD38D75",0.1f),
    sm("#C1E91E3C",0.2f),
    yy("#D0BA3CCF",0.1f),
    yx("#E851CF56",0.2f),
    zdy("#FFFFD34D",0.1f);


    private String desc;
    private float value;

    TypeEnum(String desc,float value)
    {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public float getValue() {
        return value;
    }

    public static void main(String args[]){
        for(TypeEnum s:TypeEnum.values()){
            System.out.println("name:"+s.name()+",desc:"+s.getDesc());
        }
    }


}

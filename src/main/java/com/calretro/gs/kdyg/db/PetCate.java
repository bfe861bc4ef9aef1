/*
 * Plain bean for one PET_CATE row, which links a cateId to a petId under its own primary key id.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "PET_CATE".
 */
public class PetCate {

    private Long id;
    /**
     * cateId and petId are Integer, matching Pet.id and the Integers in Pet.cates, while id is
     * Long.
     */
    private Integer cateId;
    private Integer petId;

    public PetCate() {
    }

    public PetCate(Long id, Integer cateId, Integer petId) {
        this.id = id;
        this.cateId = cateId;
        this.petId = petId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

}
